// Stand-in for AMap's MapView: a map that draws no tiles. It keeps a camera (centre and zoom, in
// Web Mercator like AMap) and draws on a plain grid background the markers, their info windows,
// the device position with its accuracy circle, and a scale bar. Drag to move, pinch to zoom, tap
// a marker to click it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the camera as a centre latitude, longitude and zoom in fields, and projects every drawn
 * point through a Web Mercator world 256 dp times two to the zoom wide, measured from the view's
 * centre. Drags and pinches change the camera directly and report onCameraChange at each step,
 * while lifting the finger or calling moveCamera posts onCameraChangeFinish. Markers are drawn and
 * hit-tested in z-index order, with the highest on top. Unlike AMap's MapView, it loads no tiles,
 * and every lifecycle method except onDestroy does nothing.
 */
public class MapView extends FrameLayout {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;
    private static final int ANIMATION_MS = 300;

    final UiSettings uiSettings = new UiSettings(this);
    AMap.OnCameraChangeListener cameraListener;
    AMap.OnMarkerClickListener markerClickListener;

    private final AMap map = new AMap(this);
    private final List<Marker> markers = new ArrayList<>();
    private final SparseArray<Bitmap> resourceBitmaps = new SparseArray<>();
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private double centreLat = 39.9088;
    private double centreLng = 116.3975;
    private float zoom = 10f;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;

    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private boolean moved;

    private final Runnable finishCamera = new Runnable() {
        @Override
        public void run() {
            if (cameraListener != null) {
                cameraListener.onCameraChangeFinish(cameraPosition());
            }
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            invalidate();
        }
    };

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                panBy(dx, dy);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return tap(e.getX(), e.getY());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(zoom + 1);
                moved = true;
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2)));
                moved = true;
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing here, while AMap's MapView must receive onCreate before its map works; this one
     * is usable as soon as it is constructed and ignores the saved state.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only switches the location layer off and cancels a pending finish callback, leaving markers,
     * camera and listeners in place, whereas AMap's onDestroy releases the map itself.
     */
    public void onDestroy() {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        myLocationEnabled = false;
        removeCallbacks(finishCamera);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    // ---- state used by AMap ----

    Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        invalidate();
        return marker;
    }

    CameraPosition cameraPosition() {
        return new CameraPosition(new LatLng(centreLat, centreLng), zoom);
    }

    void moveCamera(CameraUpdate update, boolean animate) {
        final double fromLat = centreLat, fromLng = centreLng;
        final float fromZoom = zoom;
        final double toLat = update.target != null ? update.target.latitude : centreLat;
        final double toLng = update.target != null ? update.target.longitude : centreLng;
        final float toZoom = update.zoom != null ? clampZoom(update.zoom) : zoom;
        if (!animate) {
            centreLat = toLat;
            centreLng = toLng;
            zoom = toZoom;
            cameraMoved();
            return;
        }
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator a) {
                float f = (Float) a.getAnimatedValue();
                centreLat = fromLat + (toLat - fromLat) * f;
                centreLng = fromLng + (toLng - fromLng) * f;
                zoom = fromZoom + (toZoom - fromZoom) * f;
                cameraMoved();
            }
        });
        animator.start();
    }

    float metresPerPixel() {
        double metresPerWorldPixel = 40075016.686 * Math.cos(Math.toRadians(centreLat)) / worldSize();
        return (float) metresPerWorldPixel;
    }

    void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
    }

    void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(locationListener);
        } else {
            locationSource.deactivate();
            myLocation = null;
        }
        invalidate();
    }

    void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style != null ? style : new MyLocationStyle();
        invalidate();
    }

    // ---- projection (Web Mercator) ----

    private double worldSize() {
        return 256 * density * Math.pow(2, zoom);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private float screenX(double lng) {
        return (float) (worldX(lng) - worldX(centreLng) + getWidth() / 2.0);
    }

    private float screenY(double lat) {
        return (float) (worldY(lat) - worldY(centreLat) + getHeight() / 2.0);
    }

    private void panBy(float dx, float dy) {
        double size = worldSize();
        double x = worldX(centreLng) + dx;
        double y = Math.max(0, Math.min(size, worldY(centreLat) + dy));
        centreLng = x / size * 360 - 180;
        centreLng = ((centreLng + 180) % 360 + 360) % 360 - 180;
        centreLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        moved = true;
        if (cameraListener != null) {
            cameraListener.onCameraChange(cameraPosition());
        }
        invalidate();
    }

    private void setZoom(float z) {
        zoom = clampZoom(z);
        if (cameraListener != null) {
            cameraListener.onCameraChange(cameraPosition());
        }
        invalidate();
    }

    private static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    private void cameraMoved() {
        if (cameraListener != null) {
            cameraListener.onCameraChange(cameraPosition());
        }
        invalidate();
        removeCallbacks(finishCamera);
        post(finishCamera);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            moved = false;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moved) {
            moved = false;
            removeCallbacks(finishCamera);
            post(finishCamera);
        }
        return true;
    }

    private boolean tap(float x, float y) {
        List<Marker> order = liveMarkersByZ();
        for (int i = order.size() - 1; i >= 0; i--) {
            Marker m = order.get(i);
            RectF box = markerBox(m);
            if (box != null && box.contains(x, y)) {
                boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(m);
                if (!handled) {
                    m.showInfoWindow();
                }
                return true;
            }
        }
        for (Marker m : markers) {
            if (m.isInfoWindowShown()) {
                m.hideInfoWindow();
            }
        }
        return false;
    }

    // ---- drawing ----

    private List<Marker> liveMarkersByZ() {
        List<Marker> live = new ArrayList<>();
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) {
                markers.remove(i);
            }
        }
        live.addAll(markers);
        Collections.sort(live, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return live;
    }

    private Bitmap bitmapOf(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        int res = descriptor.getResourceId();
        if (res == 0) {
            return null;
        }
        Bitmap cached = resourceBitmaps.get(res);
        if (cached == null) {
            try {
                cached = BitmapFactory.decodeResource(getResources(), res);
            } catch (RuntimeException e) {
                cached = null;
            }
            if (cached != null) {
                resourceBitmaps.put(res, cached);
            }
        }
        return cached;
    }

    private RectF markerBox(Marker m) {
        LatLng p = m.getPosition();
        if (p == null) {
            return null;
        }
        Bitmap icon = bitmapOf(m.getIcon());
        // A marker with no icon, or with a resource that fails to decode, is drawn as a 24 dp red
        // dot instead of the SDK's default pin image, and its tap box uses that size.
        float w = icon != null ? icon.getWidth() : 24 * density;
        float h = icon != null ? icon.getHeight() : 24 * density;
        float left = screenX(p.longitude) - w * m.getAnchorU();
        float top = screenY(p.latitude) - h * m.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(240, 237, 229));
        drawGrid(canvas);
        drawMyLocation(canvas);
        List<Marker> order = liveMarkersByZ();
        for (Marker m : order) {
            drawMarker(canvas, m);
        }
        for (Marker m : order) {
            if (m.isInfoWindowShown() && m.getTitle() != null) {
                drawInfoWindow(canvas, m);
            }
        }
        if (uiSettings.scaleControlsEnabled) {
            drawScale(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(220, 216, 205));
        float step = 256 * density;
        float offX = (float) (((getWidth() / 2.0 - worldX(centreLng)) % step + step) % step);
        float offY = (float) (((getHeight() / 2.0 - worldY(centreLat)) % step + step) % step);
        for (float x = offX; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = offY; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
    }

    private void drawMarker(Canvas canvas, Marker m) {
        RectF box = markerBox(m);
        if (box == null) {
            return;
        }
        Bitmap icon = bitmapOf(m.getIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, box.left, box.top, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(230, 60, 50));
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 6, paint);
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker m) {
        RectF box = markerBox(m);
        if (box == null) {
            return;
        }
        paint.setTextSize(14 * density);
        float pad = 8 * density;
        float textWidth = paint.measureText(m.getTitle());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        RectF bubble = new RectF(box.centerX() - textWidth / 2 - pad, box.top - textHeight - 2 * pad - 4 * density,
                box.centerX() + textWidth / 2 + pad, box.top - 4 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bubble, 4 * density, 4 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(bubble, 4 * density, 4 * density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawText(m.getTitle(), bubble.left + pad, bubble.top + pad - fm.ascent, paint);
    }

    private void drawMyLocation(Canvas canvas) {
        if (!myLocationEnabled || myLocation == null) {
            return;
        }
        float x = screenX(myLocation.getLongitude());
        float y = screenY(myLocation.getLatitude());
        if (myLocation.hasAccuracy()) {
            float r = myLocation.getAccuracy() / metresPerPixel();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle(x, y, r, paint);
        }
        // Without a style icon, the position is a blue dot in a white ring drawn here, not the
        // SDK's own location image.
        Bitmap icon = bitmapOf(myLocationStyle.getMyLocationIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 8 * density, paint);
            paint.setColor(Color.rgb(30, 144, 255));
            canvas.drawCircle(x, y, 6 * density, paint);
        }
    }

    private void drawScale(Canvas canvas) {
        float target = 80 * density * metresPerPixel();
        double unit = Math.pow(10, Math.floor(Math.log10(target)));
        double metres = target / unit >= 5 ? 5 * unit : target / unit >= 2 ? 2 * unit : unit;
        float length = (float) (metres / metresPerPixel());
        String label = metres >= 1000 ? String.format(Locale.US, "%d km", (int) (metres / 1000))
                : String.format(Locale.US, "%d m", (int) metres);
        float x = 12 * density;
        float y = getHeight() - 12 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(x, y, x + length, y, paint);
        canvas.drawLine(x, y, x, y - 5 * density, paint);
        canvas.drawLine(x + length, y, x + length, y - 5 * density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(11 * density);
        canvas.drawText(label, x, y - 7 * density, paint);
    }
}
