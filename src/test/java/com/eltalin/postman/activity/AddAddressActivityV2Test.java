/*
 * Robolectric tests of AddAddressActivityV2, opened two ways. One is from an order detail screen,
 * to change that order's delivery address. The other is directly with an address bean, to edit and
 * then delete a saved address. Results are checked on the backend's order and address records.
 * When the place is picked through MapAddressSelectActivityV2, with geocoder results set on its
 * shadow, the result is checked on the form's tv_address instead.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.Geocoders;
import com.eltalin.postman.activity.city.MapAddressSelectActivityV2;

import com.eltalin.bdsh.bean.AddressListBean;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.postman.bean.SiteBean;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAddressActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void newAddressBecomesTheOrdersAddress() throws Exception {
        OrderDetailActivityV2 detail = OrderDetailActivityV2Test.openDetail();
        detail.findViewById(R.id.tv_changeAddress).performClick();
        // The form is built from the intent the tv_changeAddress click started, so it receives
        // whatever the detail screen passes.
        AddAddressActivityV2 form = Robolectric.buildActivity(AddAddressActivityV2.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // Each ok click toasts the first field still missing or invalid, in this order: name,
        // phone, phone validity, address. The fields are filled one at a time so each toast can be
        // checked. For example, seven digits (1380000) are rejected as invalid, while eleven
        // digits pass.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals(form.getString(R.string.FeedBack_name), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_buyer)).setText("Sun Qiang");
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals(form.getString(R.string.FeedBack_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals(form.getString(R.string.please_enter_valid_number), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800001111");
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals(form.getString(R.string.Please_enter_address), ShadowToast.getTextOfLatestToast());

        SiteBean place = new SiteBean();
        place.setAdress("Tiyu West Road 5");
        place.setSnippet("Building B");
        place.setLat(23.13);
        place.setLng(113.32);
        // Posting CommonEvent 112 with a SiteBean gives the form a picked place without opening
        // the map screen.
        EventBus.getDefault().post(new CommonEvent(112, place));
        form.findViewById(R.id.btn_ok).performClick();
        // Saving writes the bean's adress into order 202612170003's address and its snippet into
        // address2.
        LocalBackend.waitFor(() -> "Tiyu West Road 5".equals(LocalBackend.server.order("202612170003").get("address").getAsString()));
        assertEquals("Building B", LocalBackend.server.order("202612170003").get("address2").getAsString());
    }

    @Test
    public void searchedPlaceFillsTheForm() throws Exception {
        OrderDetailActivityV2 detail = OrderDetailActivityV2Test.openDetail();
        detail.findViewById(R.id.tv_changeAddress).performClick();
        AddAddressActivityV2 form = Robolectric.buildActivity(AddAddressActivityV2.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.ll_address).performClick();
        MapAddressSelectActivityV2 map = Robolectric.buildActivity(MapAddressSelectActivityV2.class, shadowOf(form).getNextStartedActivity()).setup().get();
        LocalBackend.screenshot(map, "13-map-picker");

        Address place = new Address(Locale.CHINA);
        place.setFeatureName("Tiyu Center");
        place.setAddressLine(0, "Tiyu West Road 5");
        place.setLocality("Guangzhou");
        place.setAdminArea("Guangdong");
        place.setLatitude(23.13);
        place.setLongitude(113.32);
        // The single Address is set as the shadowed geocoder's result. After et_search changes, a
        // row showing its feature name is awaited.
        shadowOf(Geocoders.get(map)).setFromLocation(Collections.singletonList(place));
        ((EditText) map.findViewById(R.id.et_search)).setText("Tiyu");
        View root = map.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tiyu Center") != null);
        LocalBackend.tapRow(root, "Tiyu Center");
        // Tapping the row returns the place to the form. The form's tv_address then shows the
        // address line, not the feature name.
        LocalBackend.waitFor(() -> "Tiyu West Road 5".equals(((TextView) form.findViewById(R.id.tv_address)).getText().toString()));
    }

    @Test
    public void givenAddressIsEditedThenDeleted() throws Exception {
        LocalBackend.logIn();
        // Logs in first, then converts the backend's address 1 into a DataBean with Gson. That
        // bean and type 1 are the extras the form is opened with.
        AddressListBean.DataBean bean = new Gson().fromJson(LocalBackend.server.address("1"), AddressListBean.DataBean.class);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivityV2.class).putExtra("type", 1).putExtra("addressBean", bean);
        AddAddressActivityV2 form = Robolectric.buildActivity(AddAddressActivityV2.class, edit).setup().get();
        ((EditText) form.findViewById(R.id.et_buyer)).setText("Han Meimei");
        form.findViewById(R.id.btn_ok).performClick();
        LocalBackend.waitFor(() -> "Han Meimei".equals(LocalBackend.server.address("1").get("buyer").getAsString()));

        form.findViewById(R.id.iv_main_right).performClick();
        // Deleting goes through a confirmation dialog whose tv_ok is found in the dialog's window.
        // Only then does address 1 vanish from the backend.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_ok).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.address("1") == null);
    }
}
