/*
 * Gives typed access to the views of the activity_main layout without repeated lookups. inflate
 * builds the layout and hands its root to bind. bind looks up twelve required children by ID in a
 * fixed order and builds the holder only if every one is found. The first missing view ends the
 * search and is reported by resource name in a NullPointerException. getRoot returns the root
 * view, which bind casts to ConstraintLayout.
 */
package com.quamevan.meteoradar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quamevan.meteoradar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  /**
   * The inflated layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final FloatingActionButton buttonPlay;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TabLayout tabMap;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backArrow, @NonNull FloatingActionButton buttonPlay,
      @NonNull ConstraintLayout header, @NonNull ImageView ivFlag, @NonNull ImageView ivMap,
      @NonNull ConstraintLayout layoutInfo, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout statusLayout, @NonNull TabLayout tabMap, @NonNull TextView tvInfo,
      @NonNull TextView tvUpdateStatus, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonPlay = buttonPlay;
    this.header = header;
    this.ivFlag = ivFlag;
    this.ivMap = ivMap;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.tabMap = tabMap;
    this.tvInfo = tvInfo;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the call returns the layout root itself rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Callers that ask to attach must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block gives one exit: any null lookup breaks to the single error path below
    // instead of throwing at each of the twelve checks.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      FloatingActionButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tabMap;
      TabLayout tabMap = ViewBindings.findChildViewById(rootView, id);
      if (tabMap == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvUpdateStatus;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMainBinding((ConstraintLayout) rootView, backArrow, buttonPlay, header,
          ivFlag, ivMap, layoutInfo, progressBar, statusLayout, tabMap, tvInfo, tvUpdateStatus,
          tvUpdateTime);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.quamevan.meteoradar:id/tvInfo if the tvInfo lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
