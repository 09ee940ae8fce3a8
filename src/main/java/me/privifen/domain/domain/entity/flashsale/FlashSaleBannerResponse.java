package me.privifen.domain.domain.entity.flashsale;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Banners of the flash sale screen: image URL and the page opened on click.
 */
public class FlashSaleBannerResponse extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String img;

        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
