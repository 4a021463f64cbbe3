/*
 * Shows one gallery image. The factory stores the image name in the arguments bundle, and the view
 * is then inflated and bound. Once the activity exists, Picasso loads the image into the bound
 * view, and the binding is released when the view is destroyed.
 */
package com.norbebex.african100startups.presentation.main.home.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

public class GalleryPagerFragment extends Fragment {
    @BindView(R.id.image)
    ImageView imageView;

    private String imageUrl;

    Unbinder unbinder;

    /**
     * Passing the name through arguments lets it survive when the system recreates the fragment.
     */
    public static GalleryPagerFragment newInstance(String image) {
        Bundle args = new Bundle();
        args.putString("imageUrlKey", image);
        GalleryPagerFragment fragment = new GalleryPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageUrl = getArguments().getString("imageUrlKey");

        // The address is built from the server base, then a fixed uploads path, then the stored
        // name. This runs after onCreateView, so imageView is already bound.
        Picasso.get()
                .load(ServerAddress.URL + "example_app/uploads/" + imageUrl)
                .into(imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view so it is not held after the view is destroyed.
        unbinder.unbind();
    }
}
