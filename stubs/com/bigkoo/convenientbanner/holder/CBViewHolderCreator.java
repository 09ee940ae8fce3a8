// Stand-in for the ConvenientBanner library (not served by any registry): makes one page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
