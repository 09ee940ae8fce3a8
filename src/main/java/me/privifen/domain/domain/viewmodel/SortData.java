/*
 * Holds two lists of SortItem, wineSortList and countryList. There is no constructor, so both
 * start null until their setters run.
 */
package me.privifen.domain.domain.viewmodel;

import java.util.List;

public class SortData {

    private List<SortItem> wineSortList;

    private List<SortItem> countryList;


    public List<SortItem> getWineSortList() {
        return wineSortList;
    }

    public void setWineSortList(List<SortItem> wineSortList) {
        this.wineSortList = wineSortList;
    }

    public List<SortItem> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<SortItem> countryList) {
        this.countryList = countryList;
    }
}
