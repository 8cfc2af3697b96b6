/*
 * Describes a paged list of bank cards: the response's data field holds BankCardListData, which
 * pairs a list of BankCard entries with a total count. Both nested types are non-static inner
 * classes, so code that builds one directly needs an enclosing BankCardResponse instance. Every
 * field can only be read through getters.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class BankCardResponse extends BaseResponse {

    private BankCardListData data;

    public BankCardListData getData() {
        return data;
    }

    public class BankCardListData implements Serializable{
        private List<BankCard> cardList;
        /**
         * Stored apart from cardList, so it need not equal cardList.size(); it reads 0 when never
         * set.
         */
        private int total;

        public List<BankCard> getCardList() {
            return cardList;
        }

        public int getTotal() {
            return total;
        }
    }

    public class BankCard implements Serializable{
        private String id;
        private String bankName;//银行
        private String color;
        private String username;
        private String cardId;
        private String cardNumber;//银行卡号
        private String image;
        private String memberId;
        private int type;

        public String getBankName() {
            return bankName;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }
    }
}
