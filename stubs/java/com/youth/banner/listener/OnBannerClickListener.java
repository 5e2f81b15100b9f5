// Stand-in for the youth banner's OnBannerClickListener: told which picture was tapped, counting
// from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
