/*
 * Shows a single image whose name is passed through the arguments by newInstance. onCreate reads
 * the name back, so it survives the system recreating the fragment, and onCreateView has AQuery
 * load it into the imgPager view.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannotix.mobile.R;
import com.androidquery.AQuery;

/**
 * Shows a single inbox image.
 */
public class InboxImagesFragment extends Fragment {
  AQuery query;
  private String imageName;

  public static InboxImagesFragment newInstance(String name) {
    InboxImagesFragment  localFragment = new InboxImagesFragment();

    Bundle args = new Bundle();

    // onCreate reads the value back under this same key.
    args.putString("arg_drawable", name);

    localFragment.setArguments(args);

    return localFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, imageName stays null.
    if (getArguments() != null) {
      imageName = getArguments().getString("arg_drawable");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.activity_inbox_image, container, false);
    query = new AQuery(getActivity(), root);
    // AQuery's image(String) takes the string as the image URL to fetch into the view.
    query.id(R.id.imgPager).image(imageName);

    return root;
  }
}
