package app.support;

/**
 * Names the bank of a card number by its first six digits (the issuer number). Only a few
 * common debit card ranges are known; any other number gives "".
 */
public class BankUtils {

    private static final String[][] BANKS = {
            {"622202", "中国工商银行"},
            {"622848", "中国农业银行"},
            {"621700", "中国建设银行"},
            {"601382", "中国银行"},
            {"622262", "交通银行"},
            {"622588", "招商银行"},
            {"621799", "中国邮政储蓄银行"},
    };

    public static String getBankName(String cardNumber) {
        for (String[] bank : BANKS) {
            if (cardNumber.startsWith(bank[0])) {
                return bank[1];
            }
        }
        return "";
    }
}
