/*
 * Shows a grid of shops from the server; tapping a shop opens ShopOrderActivity for that shop. The
 * list is fetched again each time the fragment becomes visible or resumes. The first successful
 * response creates the adapter, and later ones replace its data. When the stored scan flag is "1",
 * a scan button appears. It asks for camera permission if needed and opens the QR capture screen
 * in order-confirm mode, either right away or once permission is granted.
 */
package com.eltalin.postman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.common.qrScanV2.CaptureActivity;
import com.common.utils.ValidateUtil;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.postman.activity.ShopOrderActivity;
import com.eltalin.postman.adapter.ShopListAdapter;
import com.eltalin.postman.bean.ShopListBean;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class ShopFilterListFragment extends BaseFragment implements View.OnClickListener{
    private View view;
    private GridView gvShop;
    private ShopListAdapter shopListAdapter;
    private TextView tvCode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shopfilterlist, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        gvShop = view.findViewById(R.id.gv_shop);
        gvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the first successful fetch there is no adapter, so taps do nothing. The
                // grid has no header row, so the position indexes the adapter's list directly.
                if(shopListAdapter!=null&&shopListAdapter.getDataList()!=null){
                    ShopListBean.DataDTO data = shopListAdapter.getDataList().get(position);
                    Intent intent = new Intent(getContext(), ShopOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Sends an empty groupId, the tapped shop's id, and its name under the
                    // groupName key.
                    bundle.putString("groupId", "");
                    bundle.putString("shopId", data.getShopId());
                    bundle.putString("groupName", data.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        tvCode = view.findViewById(R.id.tv_code);
        String sn = SharePreferenceMethodUtils.getPostManHasScanOrder();
        // The null check comes before equals; only the exact value "1" shows the button, otherwise
        // the view keeps its layout visibility.
        if(ValidateUtil.isNotNull(sn) && sn.equals("1")){
            if(tvCode!=null){
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PermissionsUtil.hasPermission(getContext(), mPermissions)) {
                            // Calling the fragment's requestPermissions sends the answer to this
                            // fragment's onRequestPermissionsResult, which opens the capture
                            // screen if permission is granted.
                            requestPermissions(mPermissions, PERMISSON_REQUESTCODE);
                        }else{
                            CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_SURE_ORDER);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getShops();
        }
    }

    private void getShops(){
        OrderActions.getShopList(new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LogUtils.eTag("商家列表", arg0.result);
                ShopListBean bean = new Gson().fromJson(arg0.result, ShopListBean.class);
                // The status is checked for null before status - 1 == 0 (i.e. status 1), so a
                // missing status field leaves the grid unchanged.
                if(bean!=null && bean.getStatus()!=null && bean.getStatus()-1==0 && bean.getData()!=null){
                    if(shopListAdapter==null){
                        shopListAdapter = new ShopListAdapter(getContext(), bean.getData());
                        gvShop.setAdapter(shopListAdapter);
                    }else{
                        shopListAdapter.setDataList(bean.getData());
                    }
                }
            }

            // On failure the grid keeps whatever it showed before.
            @Override
            public void onFailure(HttpException arg0, String arg1) {
            }
        });
    }

    private void initData() {}


    @Override
    public void onClick(View v) {
    }

    /**
     * Must match the code checked in onRequestPermissionsResult so the scan screen opens after the
     * camera is granted.
     */
    private static final int PERMISSON_REQUESTCODE = 2222;
    private static final String[] mPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSON_REQUESTCODE:
                // grantResults is empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the camera is requested, so the first result decides.
                    CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_SURE_ORDER);
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume too, so a page that is both shown and resumed can fetch twice.
        getShops();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
