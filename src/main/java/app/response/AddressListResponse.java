/*
 * Wraps a list of Address entries in an AddressListData object under the response's data field,
 * and both levels expose getters only.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class AddressListResponse extends BaseResponse {

    private AddressListData data;

    public AddressListData getData() {
        return data;
    }

    public class AddressListData implements Serializable{
        private List<Address> addressData;

        public List<Address> getAddressData() {
            return addressData;
        }
    }
}
