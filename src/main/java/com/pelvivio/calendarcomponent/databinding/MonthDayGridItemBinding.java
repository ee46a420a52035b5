package com.pelvivio.calendarcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivio.calendarcomponent.R;

/** View binding of layout/month_day_grid_item (generated form). */
public final class MonthDayGridItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView dayText;

  private MonthDayGridItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthDayGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthDayGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_day_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthDayGridItemBinding bind(@NonNull View rootView) {
    android.widget.TextView dayText = rootView.findViewById(R.id.day_text);
    if (dayText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_text));
    }
    return new MonthDayGridItemBinding((android.widget.FrameLayout) rootView, dayText);
  }
}
