/*
 * Binds VideoDetails items to rows of the video_row layout. Each row shows the item's title and
 * description as text, and Picasso loads the image at the item's url into the thumbnail.
 */
package com.ellenex.ellenex_banai_ghar_bethe.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenex.ellenex_banai_ghar_bethe.Model.VideoDetails;
import com.ellenex.ellenex_banai_ghar_bethe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCustomAdapter extends ArrayAdapter<VideoDetails> {

    public MyCustomAdapter(Context context, ArrayList<VideoDetails> videoDetailsArrayList) {
        super(context, 0, videoDetailsArrayList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The ListView passes back a recycled row when it has one, and that row is reused. Only a
        // null view inflates a new row, and every field is set again either way, so no old item's
        // text or image stays behind.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.video_row, null);
        }
        VideoDetails details = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(details.getTitle());
        ((TextView) view.findViewById(R.id.description)).setText(details.getDescription());
        // The image is loaded asynchronously, so the thumbnail may still be empty when this method
        // returns.
        Picasso.get().load(details.getUrl()).into((ImageView) view.findViewById(R.id.thumbnail));
        return view;
    }
}
