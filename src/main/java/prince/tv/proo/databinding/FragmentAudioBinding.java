package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * A view binding for the {@code fragment_audio.xml} layout.
 */
public final class FragmentAudioBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@link RecyclerView} bound to {@link #rootView View} with ID {@code gridView_1}.
   */
  @NonNull
  public final RecyclerView gridView1;

  /**
   * {@link LinearLayout} bound to {@link #rootView View} with ID {@code lay_txt}.
   */
  @NonNull
  public final LinearLayout layTxt;

  /**
   * {@link TextView} bound to {@link #rootView View} with ID {@code txt_1}.
   */
  @NonNull
  public final TextView txt1;

  /**
   * Private so every instance comes from bind, which has already found each view. The fields are
   * therefore never null.
   */
  private FragmentAudioBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView gridView1,
      @NonNull LinearLayout layTxt, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.layTxt = layTxt;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentAudioBinding} by calling {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} with no parent and {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of FragmentAudioBinding
   */
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentAudioBinding}, adding the
   * root view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of FragmentAudioBinding
   */
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // next step because an attaching inflate returns the parent, not the layout root that bind
    // needs.
    @NonNull View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link FragmentAudioBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of FragmentAudioBinding
   */
  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.gridView_1;
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.lay_txt;
      LinearLayout layTxt = ViewBindings.findChildViewById(rootView, id);
      if (layTxt == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAudioBinding((RelativeLayout) rootView, gridView1, layTxt, txt1);
    }
    // Reached only by a break out of the block above. A successful bind has already returned
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every view present or this exception, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
