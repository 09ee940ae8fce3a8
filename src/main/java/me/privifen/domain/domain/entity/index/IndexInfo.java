package me.privifen.domain.domain.entity.index;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Index screen content: banners, subscription packages, function entries and the first recommendations.
 */
public class IndexInfo extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<BannerEntity> banner;

        private List<SubscribesEntity> subscribes;

        private List<ComponentEntity> component;

        private List<RecommendEntity> recommend;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<SubscribesEntity> getSubscribes() {
            return subscribes;
        }

        public List<ComponentEntity> getComponent() {
            return component;
        }

        /**
         * The first page of the top sale list; load-more goes on from page 2.
         */
        public List<RecommendEntity> getRecommend() {
            return recommend;
        }

        public static class BannerEntity {

            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class SubscribesEntity {

            private String image;

            private String name;

            private String describe;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }
        }

        /**
         * A function entry: icon URL and the page opened in the web view.
         */
        public static class ComponentEntity {

            private String icon;

            private String url;

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
