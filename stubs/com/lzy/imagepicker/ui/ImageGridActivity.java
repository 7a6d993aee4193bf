// Stand-in for lzy imagepicker's ImageGridActivity: a screen (built in code) that lists the
// pictures in the device's Pictures and DCIM folders, newest first, in a grid; a tap picks one
// (or toggles it in multi mode, up to the limit, then 完成). With the "TAKE" extra it asks the
// camera app for a photo instead. When crop is on in single mode the pick goes through
// ImageCropActivity. The picks return as an ArrayList<ImageItem> under "extra_result_items" with
// result code 1004.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<ImageItem> images = new ArrayList<>();
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker.clearSelectedImages();
        if (getIntent().getBooleanExtra(ImagePicker.EXTRAS_TAKE_PICKERS, false)) {
            if (!picker.takePicture(this, ImagePicker.REQUEST_CODE_TAKE)) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                finish();
            }
            return;
        }
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
        Collections.sort(images, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem a, ImageItem b) {
                return Long.compare(b.addTime, a.addTime);
            }
        });
        setContentView(buildScreen());
    }

    private void scan(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth < 3) {
                    scan(file, depth + 1);
                }
            } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)$")) {
                images.add(item(file));
            }
        }
    }

    static ImageItem item(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.width = bounds.outWidth;
        item.height = bounds.outHeight;
        item.mimeType = bounds.outMimeType;
        item.addTime = file.lastModified();
        return item;
    }

    private View buildScreen() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF303135);
        TextView back = barText("返回", (int) (12 * dp));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = barText("图片", 0);
        title.setGravity(Gravity.CENTER);
        doneButton = barText("", (int) (12 * dp));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker.getSelectImageCount() > 0) {
                    returnItems(picker.getSelectedImages());
                }
            }
        });
        doneButton.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * dp)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * dp)));
        root.addView(bar);
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            final int cell = getResources().getDisplayMetrics().widthPixels / 3;
            adapter = new BaseAdapter() {
                @Override
                public int getCount() { return images.size(); }

                @Override
                public Object getItem(int position) { return images.get(position); }

                @Override
                public long getItemId(int position) { return position; }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setPadding(6, 6, 6, 6);
                    ImageItem item = images.get(position);
                    view.setBackgroundColor(picker.isSelect(item) ? 0xFF1AAD19 : Color.TRANSPARENT);
                    if (picker.getImageLoader() != null) {
                        picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, view, cell, cell);
                    } else {
                        view.setImageBitmap(decodeSampled(item.path, cell, cell));
                    }
                    return view;
                }
            };
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pick(images.get(position));
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        updateDone();
        return root;
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private void updateDone() {
        doneButton.setText("完成(" + picker.getSelectImageCount() + "/" + picker.getSelectLimit() + ")");
    }

    private void pick(ImageItem item) {
        if (!picker.isMultiMode()) {
            picker.clearSelectedImages();
            picker.addSelectedImageItem(item, true);
            if (picker.isCrop()) {
                startActivityForResult(new Intent(this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);
            } else {
                returnItems(picker.getSelectedImages());
            }
            return;
        }
        boolean selected = picker.isSelect(item);
        if (!selected && picker.getSelectImageCount() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        picker.addSelectedImageItem(item, !selected);
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void returnItems(List<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_CODE_CROP) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                setResult(resultCode, data);
                finish();
            } else if (getIntent().getBooleanExtra(ImagePicker.EXTRAS_TAKE_PICKERS, false)) {
                finish();
            }
            return;
        }
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        File file = photo == null ? null : savePhoto(photo);
        if (file == null) {
            finish();
            return;
        }
        ImageItem item = item(file);
        picker.clearSelectedImages();
        picker.addSelectedImageItem(item, true);
        if (picker.isCrop() && !picker.isMultiMode()) {
            startActivityForResult(new Intent(this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);
        } else {
            returnItems(picker.getSelectedImages());
        }
    }

    private File savePhoto(Bitmap photo) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** Decodes the picture subsampled to about width x height; null when it cannot be read. */
    static Bitmap decodeSampled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
