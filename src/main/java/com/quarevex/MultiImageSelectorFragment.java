/*
 * Shows the device's pictures in a three-column grid and tracks which paths the user picks.
 * onCreate reads the arguments into maxCount, multi, showCamera and selected; onActivityCreated
 * starts a worker-thread MediaStore query whose result is posted back to the grid's thread and
 * copied into images. Taps go through clickImage or openCamera, which change selected and report
 * each change to the host Callback. A capture keeps its pending entry in cameraUri, which is saved
 * across recreation, and onActivityResult either reports the shot or deletes the empty entry.
 */
package com.quarevex;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 图片选择：the grid of the pictures on the device (MediaStore), newest first, shown by
 * MultiImageSelectorActivity. Arguments: "max_select_count", "select_count_mode" (0 one picture,
 * 1 several), "show_camera" (a first cell that takes a photo) and "default_list" (paths already
 * chosen). Each choice is told to the host activity, which must implement {@link Callback}.
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * Matched in onActivityResult to recognise the capture's result.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Also sizes each cell as a square of screen width divided by 3; on a 1080 px wide screen that
     * is 360 by 360.
     */
    private static final int COLUMNS = 3;

    /**
     * What the host is told.
     */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(String path);
    }

    /**
     * Paths in query order, newest first; when showCamera is true, adapter position p shows
     * images[p - 1].
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Paths chosen so far, seeded from default_list; only clickImage in multi mode changes it,
     * toggling by String equality.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * These three defaults apply when there are no arguments; then multi mode with up to 9
     * pictures and a camera cell.
     */
    private int maxCount = 9;
    private boolean multi = true;
    private boolean showCamera = true;
    /**
     * MediaStore entry created for a capture in progress; non-null only between openCamera and
     * onActivityResult, and saved in onSaveInstanceState so the result can still be matched after
     * the fragment is recreated.
     */
    private Uri cameraUri = null;

    private RecyclerView rvImages;
    private TextView tvNoImage;
    private ImageAdapter adapter;
    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement Callback.
        callback = (Callback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            maxCount = args.getInt("max_select_count", 9);
            // Only mode 1 means multi; any other value gives single-picture mode.
            multi = args.getInt("select_count_mode", 1) == 1;
            showCamera = args.getBoolean("show_camera", true);
            ArrayList<String> defaults = args.getStringArrayList("default_list");
            if (defaults != null) {
                selected.addAll(defaults);
            }
        }
        // Restores the pending entry so a capture started before recreation is not lost.
        if (savedInstanceState != null && savedInstanceState.getParcelable("camera_uri") != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_image_selector, container, false);
        rvImages = (RecyclerView) view.findViewById(R.id.rv_images);
        tvNoImage = (TextView) view.findViewById(R.id.tv_no_image);
        rvImages.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        adapter = new ImageAdapter();
        rvImages.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadImages();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraUri != null) {
            outState.putParcelable("camera_uri", cameraUri);
        }
    }

    /**
     * Reads the device's pictures off the main thread and shows them.
     */
    private void loadImages() {
        // Taken on the main thread before the worker starts, so the query needs no fragment state.
        final Context appContext = getContext().getApplicationContext();
        new Thread(() -> {
            final List<String> found = queryImages(appContext);
            if (rvImages != null) {
                // Images changes only on the view's thread, so the adapter never reads a list the
                // worker is filling.
                rvImages.post(() -> {
                    images.clear();
                    images.addAll(found);
                    adapter.notifyDataSetChanged();
                    // With the camera cell shown the grid is never empty, so the message appears
                    // only when nothing was found and there is no camera cell.
                    tvNoImage.setVisibility(found.isEmpty() && !showCamera ? View.VISIBLE : View.GONE);
                });
            }
        }).start();
    }

    private static List<String> queryImages(Context context) {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            // Rows of size 0 are skipped, and DATE_ADDED DESC puts the newest first; only DATA is
            // read back.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.SIZE + ">?", new String[]{"0"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(data);
                    // Rows with a null or empty path are dropped.
                    if (path != null && !path.equals("")) {
                        paths.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    private void clickImage(String path) {
        if (!multi) {
            // Single mode reports at once and leaves selected and the grid unchanged.
            callback.onSingleImageSelected(path);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
            callback.onImageUnselected(path);
        } else {
            // Checked only when adding: with maxCount 9 and 9 chosen, a tenth tap shows the limit
            // message, while tapping a chosen one still removes it.
            if (selected.size() >= maxCount) {
                Toast.makeText(getContext(), getString(R.string.image_max, maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
            callback.onImageSelected(path);
        }
        // Whole-grid redraw refreshes ticks and masks.
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a photo with the device's camera app into a new MediaStore entry.
     */
    private void openCamera() {
        // The count limit blocks the camera only in multi mode.
        if (multi && selected.size() >= maxCount) {
            Toast.makeText(getContext(), getString(R.string.image_max, maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the capture intent, so nothing is inserted.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            Toast.makeText(getContext(), getString(R.string.capture_no_camera), Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The entry is inserted before capture; the camera app writes into it through EXTRA_OUTPUT
        // and the write grant.
        cameraUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (cameraUri == null) {
            Toast.makeText(getContext(), getString(R.string.capture_no_camera), Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no pending entry, are ignored.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        Uri uri = cameraUri;
        // Cleared before use so a second delivery of the same result does nothing.
        cameraUri = null;
        String path = resultCode == Activity.RESULT_OK ? pathOf(uri) : null;
        // The shot counts only if the result is OK and the file at the path has bytes; it is then
        // passed to onCameraShot but not added to selected or images.
        if (path != null && new File(path).length() > 0) {
            callback.onCameraShot(path);
        } else {
            // A cancelled or empty capture removes the entry openCamera inserted.
            getContext().getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Returns the DATA column of the entry's first row, or null when there is no row or the query
     * throws.
     */
    private String pathOf(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The camera cell (when shown) followed by the pictures; chosen ones are dimmed and ticked.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image_selector, parent, false);
            // Cells are square and span a third of the screen width.
            int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // The picture is cleared because a recycled holder may still show an earlier image.
            if (showCamera && position == 0) {
                holder.camera.setVisibility(View.VISIBLE);
                holder.check.setVisibility(View.GONE);
                holder.mask.setVisibility(View.GONE);
                holder.picture.setImageDrawable(null);
                holder.itemView.setOnClickListener(v -> openCamera());
                return;
            }
            // Shifts past the camera cell when it is shown.
            final String path = images.get(showCamera ? position - 1 : position);
            holder.camera.setVisibility(View.GONE);
            boolean chosen = selected.contains(path);
            // Single mode hides both tick and mask.
            holder.check.setVisibility(multi ? View.VISIBLE : View.GONE);
            holder.check.setChecked(chosen);
            holder.mask.setVisibility(multi && chosen ? View.VISIBLE : View.GONE);
            Glide.with(MultiImageSelectorFragment.this).load(new File(path)).centerCrop().into(holder.picture);
            // Rebound on every bind so the click uses the path now in this cell.
            holder.itemView.setOnClickListener(v -> clickImage(path));
        }

        @Override
        public int getItemCount() {
            // One extra cell for the camera when shown.
            return images.size() + (showCamera ? 1 : 0);
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final View mask;
        final CheckBox check;
        final TextView camera;

        ImageHolder(View view) {
            super(view);
            picture = (ImageView) view.findViewById(R.id.iv_picture);
            mask = view.findViewById(R.id.v_selected_mask);
            check = (CheckBox) view.findViewById(R.id.cb_picture);
            camera = (TextView) view.findViewById(R.id.tv_camera);
        }
    }
}
