/*
 * Gives typed, non-null access to the custom_dialog_ranking layout: a RelativeLayout root with one
 * RecyclerView and one TextView. inflate inflates the layout and passes its root to bind. bind
 * checks both ids before it calls the private constructor.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class CustomDialogRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field named after its resource id, R.id.RankBouquet, as bind shows.
   */
  @NonNull
  public final RecyclerView RankBouquet;

  @NonNull
  public final TextView txtRank;

  private CustomDialogRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RankBouquet, @NonNull TextView txtRank) {
    this.rootView = rootView;
    this.RankBouquet = RankBouquet;
    this.txtRank = txtRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, or ClassCastException if the root
   * is not a RelativeLayout.
   */
  @NonNull
  public static CustomDialogRankingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    missingId: {
      // RankBouquet is checked first, so when both views are missing the error names it rather
      // than txt_rank.
      id = R.id.RankBouquet;
      RecyclerView RankBouquet = ViewBindings.findChildViewById(rootView, id);
      if (RankBouquet == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the root is cast to RelativeLayout for getRoot.
      return new CustomDialogRankingBinding((RelativeLayout) rootView, RankBouquet, txtRank);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
