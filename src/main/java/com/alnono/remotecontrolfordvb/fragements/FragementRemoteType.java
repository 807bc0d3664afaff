/*
 * Builds one page of the remote chooser from its arguments. The brandname and remote values are
 * joined into an asset path. Glide loads the image at path/remote.png into the page's image view,
 * and a tap starts MasterRemoteActivity with that path as its "path" extra.
 */
package com.alnono.remotecontrolfordvb.fragements;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alnono.remotecontrolfordvb.MasterRemoteActivity;
import com.alnono.remotecontrolfordvb.R;
import com.bumptech.glide.Glide;

/**
 * One page of the remote selection: shows the image of the remote named in its arguments and
 * opens that remote when tapped.
 */
public class FragementRemoteType extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_remote_type, container, false);
        // The arguments must hold both strings; without arguments getArguments gives null and this
        // line throws. For brand tatasky and remote remote1 the path is tatasky/remote1. It is
        // final so the click listener can capture it.
        final String path = getArguments().getString("brandname") + "/" + getArguments().getString("remote");
        ImageView remoteImage = view.findViewById(R.id.remote_image);
        Glide.with(this).load("file:///android_asset/" + path + "/remote.png").into(remoteImage);
        remoteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MasterRemoteActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });
        return view;
    }
}
