package me.privifen.domain.domain.request.order;

import java.util.List;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Asks the price preview for a list of items.
 */
public class PreCreateOrderIdRequest extends BaseRequestBody {

    @Key
    private List<OrderInfoEntity> orderInfo;

    @Key
    private String sessionId;

    public void setOrderInfo(List<OrderInfoEntity> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * One item: product id, quantity, and type 1 for a flash sale item, 0 otherwise.
     */
    public static class OrderInfoEntity {

        private int id;

        private int count;

        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
