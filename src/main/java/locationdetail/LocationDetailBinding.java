/*
 * Holds the views of the location detail layout. Both inflate methods create the layout and hand
 * its root to bind. bind finds each child by id once and keeps it in a final field. getRoot
 * returns the top FrameLayout for the caller to show.
 */
package locationdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivio.link.R;

/** View binding of layout/location_activity_location_detail (generated form). */
public final class LocationDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final LinearLayout contentContainer;
  @NonNull public final TextView nameText;
  @NonNull public final TextView addressText;
  @NonNull public final ImageView mapView;
  @NonNull public final LinearLayout openHoursContainer;
  @NonNull public final RecyclerView openHoursList;

  /**
   * Private, so instances come only from bind.
   */
  private LocationDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout contentContainer, @NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull ImageView mapView, @NonNull LinearLayout openHoursContainer, @NonNull RecyclerView openHoursList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentContainer = contentContainer;
    this.nameText = nameText;
    this.addressText = addressText;
    this.mapView = mapView;
    this.openHoursContainer = openHoursContainer;
    this.openHoursList = openHoursList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent still supplies the layout params. The view is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.location_activity_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws. Each child is looked up once here rather
    // than on every use.
    return new LocationDetailBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.content_container),
        rootView.findViewById(R.id.name_text),
        rootView.findViewById(R.id.address_text),
        rootView.findViewById(R.id.map_view),
        rootView.findViewById(R.id.open_hours_container),
        rootView.findViewById(R.id.open_hours_list));
  }
}
