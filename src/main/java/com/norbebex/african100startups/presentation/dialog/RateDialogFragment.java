/*
 * Shows a dialog with a startup's image, name, bio and industry, plus a rating bar. newInstance
 * stores the startup and a button color in the arguments. onCreate reads them back and fetches
 * Picasso from the app component. onViewCreated fills the views, or dismisses the dialog when no
 * startup is present. A submitted non-zero rating goes to the host activity through
 * RateCompletedListener, and onAttach throws unless the activity implements that interface.
 */
package com.norbebex.african100startups.presentation.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogFragment extends DialogFragment {

    /**
     * Used as a color sentinel: when color equals (int) -3000.0, which is -3000, the submit button
     * keeps its default background.
     */
    private static final double PENDING_RATING = -3000;

    @BindView(R.id.startup_name)
    TextView startupName;
    @BindView(R.id.startup_image)
    ImageView startupImage;
    @BindView(R.id.short_desc)
    TextView shortDesc;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.submit_button)
    Button rateButton;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;

    private Startup startup;
    private int color;
    private Picasso picasso;
    private RateCompletedListener listener ;
    Unbinder unbinder;

    public static RateDialogFragment newInstance(Startup startup, int color) {
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("Startup key", startup);
        args.putInt("color key",color);
        rateDialogFragment.setArguments(args);
        return rateDialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startup = getArguments().getParcelable("Startup key");
            color = getArguments().getInt("color key");
            // picasso is only set when arguments exist; without arguments startup is also null, so
            // onViewCreated dismisses before picasso is used.
            picasso = A1SApp.getApp(getActivity()).getAppComponent().getPicasso();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Replaces the dialog window's default background with the rate_bg drawable.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_bg));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (startup == null) {
            // Without a startup there is nothing to show, so the dialog closes before any view is
            // filled.
            dismiss();
        } else {
            ImageLoader.loadImage(picasso, startupImage, imagePb, startup.getImage());
            startupName.setText(startup.getName());
            shortDesc.setText(startup.getBio());
            if(color != (int) PENDING_RATING) {

                Drawable btn = getResources().getDrawable(R.drawable.round_rate_button);
                // SRC_ATOP paints the color only over the drawable's existing pixels, so the
                // button keeps its rounded shape but takes the given color.
                btn.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                rateButton.setBackground(btn);
            }
            if (startup.getIndustry() != null) {
                industryTv.setText(startup.getIndustry().getName());
            } else {
                // Cleared explicitly so the label shows nothing when the startup has no industry.
                industryTv.setText("");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog's window exists by this point; the style supplies the enter
        // and exit animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check is made on the activity, so a parent fragment that implements the interface
        // does not satisfy it and onAttach throws.
        if(getActivity() instanceof RateCompletedListener) {
            listener = (RateCompletedListener) getActivity();
        } else {
            throw new RuntimeException("Hosting Fragment must implement RateCompletedListener") ;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to the activity after detaching.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_rate, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_rate:
                dismiss();
            break;
            case R.id.submit_button:

                // A rating of 0 means no star was chosen: a toast is shown and the dialog stays
                // open. A rating of 3.5 is passed on and the dialog closes.
                if (ratingBar.getRating()!=0.0f) {
                    // The float rating is widened to double for the listener.
                    listener.onRated(ratingBar.getRating());
                    dismiss();
                } else {
                    Toast.makeText(getContext(),R.string.error_no_rating, Toast.LENGTH_SHORT).show();
                }
            break;
        }
    }

    public interface RateCompletedListener {
        void onRated(double rating);
    }

}
