// Stand-in for the banner library's tap listener (no registry serves com.youth.banner).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
