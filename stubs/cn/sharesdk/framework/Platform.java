// Stand-in for ShareSDK's Platform (not served by any registry; sign-in and sharing are not rebuilt): records shares, signs in a fixed stand-in user.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** The last parameters passed to share(), for tests. */
    public static ShareParams lastShared;

    private final String name;
    private PlatformActionListener listener;

    public Platform(Context context, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Client sign-in or web sign-in: the stand-in answers the same either way. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sign-in stand-in: answers, on the main thread, with a fixed user named after the platform. */
    public void showUser(String account) {
        String id = ("Wechat".equals(name) ? "wx" : name.toLowerCase()) + "-standin-user";
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", id);
        user.put("nickname", id);
        user.put("sex", "0");
        user.put("headimgurl", "");
        complete(ACTION_USER_INFOR, user);
    }

    /** Share stand-in: records the parameters and reports success on the main thread. */
    public void share(ShareParams params) {
        lastShared = params;
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private String title, titleUrl, text, imageUrl, url, site, siteUrl;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getSite() { return site; }
        public void setSite(String site) { this.site = site; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    }
}
