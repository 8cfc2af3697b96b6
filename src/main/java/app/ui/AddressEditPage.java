/*
 * Edits or adds a delivery address. bindAddress fills the form from an existing Address, or leaves
 * it blank when given null. It then loads the province, city and area tree from the province.json
 * asset and wires the clicks. The three parallel lists built by initAddressData feed the
 * three-column picker, and the picker's selection writes the shared province, city and area
 * fields. submitAddress checks the form in a fixed order and sends one edit request; on success it
 * closes the page only from the result dialog's callback.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import base.BaseResponse;
import dialog.LoadingDialog;
import event.EventMessage;
import app.response.Address;
import app.response.CategoryTree;
import app.support.AssetReader;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.AppUtils;
import app.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddEditAddressBinding;

import app.net.ApiSubscriber;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.picker.listener.ItemListener;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class AddressEditPage {

    public AddEditAddressBinding binding;
    public AppCompatActivity activity;
    /**
     * Null when adding. A non-null value makes submitAddress send addressId and choose the
     * edit-mode success text.
     */
    public Address address;
    public LoadingDialog loadingDialog;

    /**
     * Current region choice, set either from the bound address or from the picker. submitAddress
     * rejects the form while any of these three is empty.
     */
    public String province;
    public String city;
    public String area;

    /**
     * Parallel structures indexed alike: cityList.get(p) holds the city names of
     * provinceList.get(p), and areaList.get(p).get(c) holds the areas of city c. The picker
     * indexes (p, c, a) therefore address all three.
     */
    public ArrayList<CategoryTree> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    public AddressEditPage(AddEditAddressBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    private void onClick(View view){
        int id = view.getId();
        if (id == R.id.back_button){
            activity.finish();
            activity.overridePendingTransition(R.anim.hold_transition, R.anim.slide_out_right);
        } else if (id == R.id.commit_text_view) {
            submitAddress();
        } else if (id == R.id.choose_city_text) {
            AppUtils.hideKeyboard(activity, binding.editTextSecond);
            AppUtils.hideKeyboard(activity, binding.editTextThird);
            AppUtils.hideKeyboard(activity, binding.editTextFirst);
            showCityPicker();
        }
    }

    /**
     * The region lists are filled before the click listener is attached, so no click reaches
     * showCityPicker before initAddressData has run.
     */
    public void bindAddress(Address address){
        this.address = address;
        if (this.address != null) {
            binding.editTextSecond.setText(this.address.getName());
            binding.editTextThird.setText(this.address.getPhone());
            // The summary text joins the three region names with no separator.
            binding.textView.setText(this.address.getProvince() + this.address.getCity() + this.address.getArea());
            binding.editTextFirst.setText(this.address.getAddress());
            province = this.address.getProvince();
            city = this.address.getCity();
            area = this.address.getArea();
        }
        // Sizes the placeholder view at the top to the status bar height.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.baseView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.baseView.setLayoutParams(lp);
        initAddressData();
        binding.setOnClickListener(this::onClick);
    }

    /**
     * Walks each province's items (cities) and each city's tags (areas). Example: a province with
     * city X (tags [a, b]) and city Y (no tags) adds [X, Y] to cityList and [[a, b], [""]] to
     * areaList.
     */
    public final void initAddressData() {
        ArrayList<CategoryTree> list = parseProvinces(new AssetReader().readAssetText(activity, "province.json"));
        // provinceList is replaced here, but cityList and areaList are appended to, so the three
        // line up only when those two start empty.
        provinceList = list;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int t = 0; t < list.get(i).getItems().size(); t++) {
                cityList.add(list.get(i).getItems().get(t).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();// 添加该城市所有地区数据
                // A city with null or empty tags still gets one blank entry, so every city has at
                // least one slot for the third picker column.
                if (list.get(i).getItems().get(t).getTags() == null || list.get(i).getItems().get(t).getTags().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(list.get(i).getItems().get(t).getTags());
                }
                areaList.add(cityAreaList);
            }
            this.cityList.add(cityList);
            this.areaList.add(areaList);
        }
    }

    /**
     * Each array element is re-serialized and mapped to CategoryTree with Gson. Any exception,
     * including unreadable JSON or a non-object element (optJSONObject gives null), is printed and
     * stops parsing. The method then returns the entries read so far, possibly none.
     */
    public ArrayList<CategoryTree> parseProvinces(String json) {
        ArrayList<CategoryTree> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson builder = new Gson();
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.optJSONObject(i);
                CategoryTree tree = builder.fromJson(object.toString(), CategoryTree.class);
                list.add(tree);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Checks name, phone, region and detail address in that order. The first blank one shows a
     * toast and returns before any request or dialog. addressId is put into the request only when
     * editing an existing address.
     */
    public final void submitAddress(){
        HashMap<String, Object> paramMap = new HashMap<>();
        if (address != null) {
            paramMap.put("addressId", address.getAddressId());
        }
        String name = binding.editTextSecond.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, "请输入收货人姓名");
            return;
        } else {
            paramMap.put("name", name);
        }
        String phone = binding.editTextThird.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, "请输入收货人电话");
            return;
        } else {
            paramMap.put("phone", phone);
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            ToastUtils.showToast(activity, "请选择省市区");
            return;
        }
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("area", area);
        String detail = binding.editTextFirst.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showToast(activity, "请输入详细地址");
            return;
        } else {
            paramMap.put("address", detail);
        }
        // The loading dialog is dismissed in both onError and onNext; onCompleted does nothing.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestEditAddress(paramMap, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, R.string.common_service_error);
            }

            @Override
            public void onNext(BaseResponse rsp) {
                loadingDialog.dismiss();
                // On success, code 832 is posted on the default EventBus before the result dialog appears.
                // The page closes only from the dialog callback.
                if (rsp.isSuccess()){
                    EventMessage message = new EventMessage();
                    message.code = 832;
                    EventBus.getDefault().post(message);
                    ConfirmDialog.showResultDialog(activity, address != null ? "收货地址修改成功" : "收货地址添加成功", "success", () -> {
                        closePage();
                    }, false);
                } else {
                    // A failed response keeps the page open and shows the server's message.
                    ToastUtils.showToast(activity, rsp.getMessage());
                }
            }

            private void closePage(){
                activity.finish();
                activity.overridePendingTransition(R.anim.hold_transition, R.anim.slide_out_right);
            }
        });
    }
    /**
     * Builds a new picker on each call. The listener maps the three selected indexes through the
     * parallel lists, and the province name comes from the CategoryTree's getPickerViewText.
     */
    public final void showCityPicker(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new ItemListener() {
            @Override
            public void onItemSelected(int options1, int options2, int options3, View v) {
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(options2);
                area = areaList.get(options1).get(options2).get(options3);
                binding.textView.setText(province + city + area);
            }
        }).setTitleText("城市选择")
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(provinceList,cityList,areaList);
        pvOptions.show();
    }
}
