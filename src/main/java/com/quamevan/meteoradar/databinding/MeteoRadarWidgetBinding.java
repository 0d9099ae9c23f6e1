/*
 * Gives typed access to the meteo_radar_widget layout: its radar image, progress bar, refresh
 * button and root layout. inflate hands the inflated root to bind. bind checks the three required
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.quamevan.meteoradar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamevan.meteoradar.R;

import androidx.viewbinding.ViewBindings;

public final class MeteoRadarWidgetBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainRadarImageView;

  @NonNull
  public final ProgressBar mainRadarProgressBar;

  @NonNull
  public final RelativeLayout parentWidgetLayout;

  @NonNull
  public final ImageButton refreshButton;

  private MeteoRadarWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainRadarImageView, @NonNull ProgressBar mainRadarProgressBar,
      @NonNull RelativeLayout parentWidgetLayout, @NonNull ImageButton refreshButton) {
    this.rootView = rootView;
    this.mainRadarImageView = mainRadarImageView;
    this.mainRadarProgressBar = mainRadarProgressBar;
    this.parentWidgetLayout = parentWidgetLayout;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeteoRadarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeteoRadarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the inflated root, not the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.meteo_radar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeteoRadarWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID, which the error
    // message then uses.
    missingId: {
      id = R.id.mainRadarImageView;
      ImageView mainRadarImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainRadarImageView == null) {
        break missingId;
      }

      id = R.id.mainRadarProgressBar;
      ProgressBar mainRadarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainRadarProgressBar == null) {
        break missingId;
      }

      // There is no lookup for this one: the root itself serves as parentWidgetLayout, so it and
      // rootView always refer to the same RelativeLayout.
      RelativeLayout parentWidgetLayout = (RelativeLayout) rootView;

      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new MeteoRadarWidgetBinding((RelativeLayout) rootView, mainRadarImageView,
          mainRadarProgressBar, parentWidgetLayout, refreshButton);
    }
    // Converts the failed ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
