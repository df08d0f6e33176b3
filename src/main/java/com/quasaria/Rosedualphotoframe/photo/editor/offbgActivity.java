package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home's "more frames": a grid of the frames f1..f20. A tap does what a home tile does and opens
 * the editor. offbgActivitySingle and inneroffbgActivity reuse this grid.
 */
public class offbgActivity extends AppCompatActivity {

    static final int[] BACKGROUNDS = Frame1.mVoolbglist;
    static final int[] FRAMES = ColorsView1.mVoolbglist1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offbg_grid);
        final int[] pictures = pictures();
        RecyclerView grid = (RecyclerView) findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.offbg_cell, parent, false);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(pictures[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tapped = holder.getBindingAdapterPosition();
                        if (tapped != RecyclerView.NO_POSITION) {
                            onPick(picture(pictures[tapped]));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return pictures.length;
            }
        });
    }

    /** The drawables shown in the grid. */
    protected int[] pictures() {
        return FRAMES;
    }

    /** Built as a home tile builds Const.frames_view: decoded, then copied through an identity Matrix. */
    private Bitmap picture(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix(), true);
    }

    /** Like a home tile: the picture becomes the frame and the editor opens; the grid closes. */
    protected void onPick(Bitmap picture) {
        Const.frames_view = picture;
        Const.nav = 0;
        Const.bglock = 1;
        Const.frval = 1;
        startActivity(new Intent(this, ColorsView1.class));
        finish();
    }
}
