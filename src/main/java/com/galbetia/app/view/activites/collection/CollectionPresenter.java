/*
 * Drives the saved-products screen by turning each user action into one UserRepository request and
 * passing the result to the attached view. loadCollectionRecord reads the local records and hands
 * them to loadCollection. loadCollection fetches the matching products, and removeUnUsed then
 * drops records that have no matching product, both from the list and through the repository,
 * before the view gets the products and the pruned list. Errors go to the inherited handle method
 * on every path except the pruning request, whose failure still updates the view. The view must be
 * attached first, since each result callback reads getView().
 */
package com.galbetia.app.view.activites.collection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.Collection;
import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

public class CollectionPresenter extends collection.Presenter {

    /**
     * The only data source; set once by the injected constructor.
     */
    private UserRepository userRepository;

    @Inject
    public CollectionPresenter(UserRepository userRepository) {
        this.userRepository=userRepository;
    }

    @Override
    public void addCollection(String productId,boolean type) {
        // The boolean is passed through unchanged, and the emitted Boolean is ignored because the
        // view callback takes no value.
        userRepository.addCollection(productId,type)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                       // Fires for any emitted value, false included.
                       getView().onAddCollection();
                    }
                });
    }

    @Override
    public void cancelCollection(String productId) {
        userRepository.cancelCollection(productId)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any emitted Boolean, true or false, triggers the view callback.
                        getView().onCancelCollected();
                    }
                });
    }


    @Override

    public void loadCollection(final List<Collection> mList) {
        // The list instance passed in is the one removeUnUsed later shrinks, so the caller's list
        // is changed in place.
        userRepository.getCollectionList(mList)
                .subscribe(new Subscriber<ProductItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(final ProductItem productItem) {
                        // Each emitted ProductItem triggers its own pruning pass and view update.
                        removeUnUsed(mList,productItem);

                    }
                });
    }

    /**
     * Parses each record's product id as an int and looks for it among the ids in
     * productItem.getData(). Records without a match are removed from mList and passed to
     * reserveCollection. Example: records "3", "5" and "8" against product ids 3 and 8 leave "5"
     * unmatched, so mList becomes "3", "8". A non-numeric id makes parseInt throw
     * NumberFormatException out of onNext.
     */
    private void removeUnUsed(final List<Collection> mList, final ProductItem productItem) {
        final List<Collection> unUsedCollection = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            int productId=Integer.parseInt(mList.get(i).getProductId());
            boolean isExist=false;
            // The scan does not stop at the first match, so one pass costs records × products
            // comparisons.
            for (int j = 0; j <productItem.getData().size() ; j++) {
                if(productId==productItem.getData().get(j).getId()){
                    isExist=true;
                }
            }
            if(!isExist){
                unUsedCollection.add(mList.get(i));
            }
        }
        if(unUsedCollection.size()>0){
            // The list is pruned before the repository call, so both callbacks below hand the view
            // the pruned list.
            mList.removeAll(unUsedCollection);
            userRepository.reserveCollection(unUsedCollection).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                // The local records stay if removing them fails; the products found are shown all the same.
                @Override
                public void onError(Throwable e) {
                    getView().onLoadCollection(productItem,mList);
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    getView().onLoadCollection(productItem,mList);
                }
            });
        }else {
            // With nothing to prune, the view is updated at once and no repository request is
            // made.
            getView().onLoadCollection(productItem,mList);
        }
    }

    @Override
    void loadCollectionRecord() {
        // Starting point of the whole load chain: local records lead to the product fetch, which
        // leads to pruning.
        userRepository.getLocalCollectionItem().subscribe(new Subscriber<List<Collection>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(List<Collection> collections) {
                loadCollection(collections);
            }
        });
    }

    @Override
    public void hasCollection(String productId) {
        userRepository.hasCollected(productId).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().onIsCollected(aBoolean);
            }
        });
    }
}
