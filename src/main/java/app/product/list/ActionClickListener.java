/*
 * Routes a view click to one of several unrelated screens or widgets. The integer action given at
 * construction picks the case, and target holds the object that case works on. onClick casts
 * target to the type its case expects, so a mismatched action and target pair fails with a
 * ClassCastException only when the view is clicked. Codes 0 to 6 each have their own case, and any
 * other code falls to the default branch.
 */
package app.product.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.dialog.BaseDialogFragment;
import app.login.binding.LoginBinding;
import app.login.viewmodel.LoginViewModel;
import display.DensityUtils;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter;
import com.pelvivio.link.category.R;
import com.pelvivio.link.category.webview.ActiveWebViewActivity;
import com.pelvivio.link.category.webview.ActiveWebViewFragment;
import com.pelvivio.link.common.feature.view.TouchModeAwareEditText;
import com.pelvivio.link.login.native_.LoginActivity;
import com.pelvivio.link.my.account.view.BadgeListActivity;
import com.quarolor.facility.view.facility.FavorFacilityActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; ProductAdapter passes 0 for its footer retry.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((ProductAdapter) this.target).onRetry.invoke();
                return;
            case 1:
                ActiveWebViewFragment fragment = (ActiveWebViewFragment) this.target;
                ActiveWebViewFragment.Companion webViewCompanion = ActiveWebViewFragment.Companion;
                // The cart URL comes from the fragment's view model. While it is null the click
                // does nothing, and shoppingCartOpened is set only after the web view activity has
                // been launched.
                String value = (String) fragment.viewModel().shoppingCartUrl.getValue();
                if (value != null) {
                    int defaultFlags = ActiveWebViewActivity.defaultFlags;
                    Context context = fragment.requireContext();
                    String shoppingCartLabel = fragment.getString(R.string.category_shopping_cart);
                    ActiveWebViewActivity.WebViewActivityLauncher.open(context, value, shoppingCartLabel, null);
                    fragment.shoppingCartOpened = true;
                    return;
                }
                return;
            case 2:
                LoginActivity activity = (LoginActivity) this.target;
                LoginBinding loginBinding = activity.binding;
                TouchModeAwareEditText touchModeAwareEditText = loginBinding.username;
                // Both the username and password fields drop the keyboard and their focus before
                // the loading indicator is shown.
                DensityUtils.hideKeyboard(touchModeAwareEditText);
                LoginBinding loginBinding2 = activity.binding;
                TouchModeAwareEditText touchModeAwareEditText2 = loginBinding2.password;
                DensityUtils.hideKeyboard(touchModeAwareEditText2);
                LoginBinding loginBinding3 = activity.binding;
                loginBinding3.username.clearFocus();
                LoginBinding loginBinding4 = activity.binding;
                loginBinding4.password.clearFocus();
                activity.showLoading(true);
                LoginViewModel viewModel = activity.getViewModel();
                // postValue delivers the agency key to the SSO trigger asynchronously on the main
                // thread, so observers see it after this handler returns.
                viewModel.getSsoTokenTrigger().postValue(viewModel.getAgencyCache().agencyKey());
                return;
            case 3:
                LoadMoreAdapter.LoadMoreViewHolder.handleClick((LoadMoreAdapter.LoadMoreViewHolder) this.target, view);
                return;
            case 4:
                PopupWindow window = (PopupWindow) this.target;
                window.dismiss();
                return;
            case 5:
                BadgeListActivity badgeActivity = (BadgeListActivity) this.target;
                BadgeListActivity.Companion badgeCompanion = BadgeListActivity.Companion;
                badgeActivity.onBackPressed();
                return;
            case 6:
                ((BaseDialogFragment) this.target).dismissAllowingStateLoss();
                return;
            default:
                FavorFacilityActivity facilityActivity = (FavorFacilityActivity) this.target;
                FavorFacilityActivity.Companion facilityCompanion = FavorFacilityActivity.Companion;
                // The default branch serves every code other than 0 to 6 and expects a
                // FavorFacilityActivity target; it starts an implicit intent by action name with
                // the visit-facilities extra set to true.
                Intent intent = new Intent();
                intent.setAction("com.beltarix.scikidz.main");
                intent.putExtra("KEY_VISIT_FACILITIES", true);
                intent.setFlags(67108864);
                // setPackage limits resolution to this app's own package.
                intent.setPackage(facilityActivity.getPackageName());
                facilityActivity.startActivity(intent);
                return;
        }
    }
}
