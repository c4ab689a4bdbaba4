/*
 * Binds the rules-setup fragment layout: it exposes the completion icon and text, the fading logo,
 * two scanner images and a RippleBackground under a ConstraintLayout root. A fragment can inflate
 * it through an inflate overload, which always ends in bind, or bind an existing view. bind
 * requires eight views, including two header texts that are not exposed. It builds the binding
 * only when every lookup succeeds, and otherwise throws with the resource name of the first
 * missing id.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;
import com.skyfishjy.library.RippleBackground;

/**
 * Binding for the {@code fragment_setup_set_rules} layout.
 */
public final class FragmentSetupSetRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final ImageView ivLogoFading;

  @NonNull
  public final AppCompatImageView ivScannerAnim;

  @NonNull
  public final AppCompatImageView ivScannerCircles;

  /**
   * Filled from the view with id rb_scanner_animator, which must be a RippleBackground from the
   * ripple library this file imports.
   */
  @NonNull
  public final RippleBackground scannerRipple;

  @NonNull
  public final AppCompatTextView tvSetupcomplete;

  /**
   * Eight child views come in, in bind's lookup order; tvHeaderWait and tvSettingsMiniheader are
   * required by bind but not assigned to any field.
   */
  public FragmentSetupSetRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComplete, @NonNull ImageView ivLogoFading,
      @NonNull AppCompatImageView ivScannerAnim, @NonNull AppCompatImageView ivScannerCircles,
      @NonNull RippleBackground rbScannerAnimator, @NonNull TextView tvHeaderWait,
      @NonNull TextView tvSettingsMiniheader, @NonNull AppCompatTextView tvSetupcomplete) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivLogoFading = ivLogoFading;
    this.ivScannerAnim = ivScannerAnim;
    this.ivScannerCircles = ivScannerCircles;
    this.scannerRipple = rbScannerAnimator;

    this.tvSetupcomplete = tvSetupcomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSetRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the view is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupSetRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false means the parent only supplies layout parameters here. Attaching,
    // when asked for, is the separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_set_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupSetRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so on a break id identifies the view that was not found. The
    // order decides which missing view gets reported: iv_complete is checked first and
    // tv_setupcomplete last.
    missingId: {
      id = R.id.iv_complete;
      AppCompatImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_logo_fading;
      ImageView ivLogoFading = rootView.findViewById(id);
      if (ivLogoFading == null) {
        break missingId;
      }

      id = R.id.iv_scanner_anim;
      AppCompatImageView ivScannerAnim = rootView.findViewById(id);
      if (ivScannerAnim == null) {
        break missingId;
      }

      id = R.id.iv_scanner_circles;
      AppCompatImageView ivScannerCircles = rootView.findViewById(id);
      if (ivScannerCircles == null) {
        break missingId;
      }

      id = R.id.rb_scanner_animator;
      // findViewById is generic here, so a view with this id but of another class would fail at
      // assignment with ClassCastException rather than break to the error path.
      RippleBackground rbScannerAnimator = rootView.findViewById(id);
      if (rbScannerAnimator == null) {
        break missingId;
      }

      id = R.id.tv_header_wait;
      TextView tvHeaderWait = rootView.findViewById(id);
      if (tvHeaderWait == null) {
        break missingId;
      }

      id = R.id.tv_settings_miniheader;
      TextView tvSettingsMiniheader = rootView.findViewById(id);
      if (tvSettingsMiniheader == null) {
        break missingId;
      }

      id = R.id.tv_setupcomplete;
      AppCompatTextView tvSetupcomplete = rootView.findViewById(id);
      if (tvSetupcomplete == null) {
        break missingId;
      }

      // All eight views were found; the root must be a ConstraintLayout, or this cast throws.
      return new FragmentSetupSetRulesBinding((ConstraintLayout) rootView, ivComplete, ivLogoFading,
          ivScannerAnim, ivScannerCircles, rbScannerAnimator, tvHeaderWait, tvSettingsMiniheader,
              tvSetupcomplete);
    }
    // The exception text is the fixed prefix plus the package-qualified id name, for instance one
    // ending in "id/tv_header_wait" if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
