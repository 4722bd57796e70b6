/*
 * Queries the external images or videos table sorted by DATE_ADDED descending, and copies path,
 * display name, size, date added and, for videos, duration into SelectMediaEntity objects.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads local media from the MediaStore, newest first.
 */
public class MediaLoader {

    /**
     * @param type 1 for images, 2 for videos
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 1 reads the video table; for example type 3 also queries videos,
        // though only type 2 fills in duration.
        Uri uri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty list rather than null.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            SelectMediaEntity entity = new SelectMediaEntity();
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the column.
            entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            entity.setMediaName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            entity.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
            entity.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)));
            if (type == 2) {
                entity.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)));
            }
            list.add(entity);
        }
        cursor.close();
        return list;
    }
}
