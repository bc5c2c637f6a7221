/*
 * Screen for writing and publishing a circle post: an idle item, a recruitment notice or a plain
 * update, chosen by the injected type. onCreate restores a saved draft, adapts the layout to the
 * type and loads circle classes. onStart resolves a region, from the device location or by letting
 * the server decide. Send validates the input, uploads the first video or all images through
 * UploadManager, and stores the returned URLs in medias. publishCircle then posts everything
 * together. Back either discards the draft or saves it as JSON under "releaseData" in
 * KeyValueStore, which is the same key onCreate reads.
 */
package cn.zaltalia.app.ui.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.SelectFileView;
import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.entity.circle.CircleClassListInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.region.RegionDataInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.CircleClassAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.binding.ItemReleaseTagBinding;
import app.binding.ReleaseBinding;

import app.dialog.CircleClassDialog;
import app.dialog.JobTemplateDialog;
import app.dialog.LoadingDialog;
import app.dialog.RegionPickerDialog;

import event.ReloadEvent;

import upload.UploadManager;

import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.KeyValueStore;

/**
 * 发布
 */
@Route(path = "/release/index", extras = 1)
public class ReleaseActivity extends BaseActivity {

    /**
     * These three values select the layout in onCreate and are sent to the server as TagType.
     */
    public static final int RELEASE_IDLE = 3;//发布闲置
    public static final int RELEASE_RECRUIT = 4;//发布招聘
    public static final int RELEASE_DYNAMIC = 5;//发布动态

    private ReleaseBinding binding;
    /**
     * Stays 0 until onSubmit sets it from the first media's MIME type: 2 for video, 1 for image.
     */
    private int MediaType = 0;
    private int circleClassId;   //圈子分类ID
    private String circleClassName; //圈子分类名称
    /**
     * Zero means no region has been resolved yet. onStart then starts a location lookup, and
     * onSubmit refuses to publish while provinceId is not positive.
     */
    private int provinceId, cityId, areaId; //地区参数
    /**
     * Set only by the tag adapter's onSelected and not included in the publish parameters.
     */
    private int tagId;//标签
    @Autowired
    public int type = RELEASE_DYNAMIC; //发布类型

    /**
     * Holds server URLs from the last successful upload. The file view's change listener empties
     * it, so a non-empty list means the current selection is already uploaded and can be published
     * again without another upload.
     */
    private List<String> medias = new ArrayList<>();  //上传成功后的媒体地址

    @Autowired
    public ArrayList<LocalMedia> mediaList;

    /**
     * Empty until getClassList succeeds. The class dialog reads it by index.
     */
    private List<CircleClassListInfo.CircleClassList> circleClassList = new ArrayList<>();

    private List<EnumInfo.CircleTagTypeInfo> tagList;

    private boolean isPass = false;

    /**
     * The order of steps matters. Injection fills type and mediaList first, then a saved draft
     * overwrites type, and then intent media replace draft media. The switch runs last, so the
     * layout follows the final type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReleaseBinding.inflate(getLayoutInflater());
        View layout = binding.getRoot();
        setContentView(layout);
        ARouter.getInstance().inject(this);

        // The watcher is registered before the draft is restored, so setText on the restored
        // content also updates the send button.
        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Send is enabled only while the content is non-empty by AppUtils.isEmpty. Media
                // or location are not checked here.
                binding.btnSend.setEnabled(!AppUtils.isEmpty(binding.editContent.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //获取缓存数据
        String strData = KeyValueStore.getString("releaseData", "");
        // Reads the keys written by onBackPressed's "keep" branch. Location and tag are not saved,
        // so they are resolved again after a restore.
        if (!AppUtils.isEmpty(strData)) {
            JSONObject json = JSON.parseObject(strData);

            String content = json.getString("content");
            // fastjson converts the stored JSON array back into LocalMedia objects. The list is
            // copied into a new ArrayList for the file view.
            List<LocalMedia> medias = json.getJSONArray("medias").toJavaList(LocalMedia.class);
            int type = json.getIntValue("type");
            int circleClassId1 = json.getIntValue("circleClassId");
            String circleClassName1 = json.getString("circleClassName");
            String expectedPrice = json.getString("expectedPrice");

            binding.editContent.setText(content);
            binding.file.setMedias(new ArrayList<>(medias));
            // A saved draft's type replaces the one passed in the Intent. Because of this, the
            // switch below shows the draft's layout.
            this.type = type;
            circleClassId = circleClassId1;
            circleClassName = circleClassName1;
            binding.circleClass.setText(circleClassName);
            binding.expectedPrice.setText(expectedPrice);
        }


        // Tags come from the enum data held on the App instance. Only the tag adapter in initTag
        // reads them.
        tagList = App.getInstance().enumInfo.CircleTagTypeList;

        // Media handed over by the launcher take priority over media from the draft.
        if(mediaList != null) {
            binding.file.setMedias(mediaList);
        }

        // Any value other than the three constants leaves the layout with its defaults and no
        // title or button text.
        switch (type) {
            case RELEASE_IDLE://发布闲置
                binding.titleView.setTitle("发闲置");
                binding.sectionClass.setVisibility(View.GONE);
                binding.templateLayout.setVisibility(View.GONE);
                binding.expectedPriceUnit.setVisibility(View.GONE);
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.editContent.setHint("描述物品详情，如入手渠道，出手原因等越详细越好交易");
                binding.btnSend.setText("发布闲置");

                break;
            case RELEASE_RECRUIT://发布招聘信息
                binding.titleView.setTitle("发招聘");
                binding.sectionClass.setVisibility(View.VISIBLE);
                binding.templateLayout.setVisibility(View.VISIBLE);
                binding.expectedPriceUnit.setVisibility(View.GONE);
                binding.tagLayout.setVisibility(View.GONE);
                binding.editContent.setHint("已有内容，复制到此处。描述一下，想招什么职位，工作经验，薪资等？");
                binding.btnSend.setText("发布招聘");

                break;
            case RELEASE_DYNAMIC://发布动态
                binding.titleView.setTitle("发动态");
                binding.sectionClass.setVisibility(View.GONE);
                binding.templateLayout.setVisibility(View.GONE);
                binding.expectedPriceUnit.setVisibility(View.GONE);
                binding.tagLayout.setVisibility(View.GONE);
                binding.editContent.setHint("说说你想表达什么吧");
                binding.btnSend.setText("发布动态");

                break;
        }


        binding.file.setOnFileChangeListener(new SelectFileView.OnFileChangeListener() {
            @Override
            public void onFileChanged(ArrayList<LocalMedia> localMedias) {
                // Changing the selection invalidates URLs from an earlier upload, which forces
                // onSubmit to upload again.
                medias.clear();
            }
        });
        binding.sectionLocation.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                ReleaseActivity.this.onRegionSelect();
            }
        });
        binding.btnSend.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                onSubmit();
            }
        });
        binding.templateBtn.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                showRecruitTemplate();
            }
        });
        binding.circleClassLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                onClassSelect();
            }
        });

        // Runs the request asynchronously. The class dialog shows an empty list until the response
        // arrives.
        getClassList();
    }

    /**
     * 标签适配器（创建后未设置到布局上）
     */
    private void initTag() {

        // Each tag view gets a top and right margin of 12dp. Selecting a tag records its TypeID
        // and paints it with the server's FontColor and BgColor strings. Color.parseColor throws
        // IllegalArgumentException on an unparseable string. Deselecting restores the gray
        // resource colors.
        new TagAdapter<EnumInfo.CircleTagTypeInfo>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, EnumInfo.CircleTagTypeInfo info) {

                ItemReleaseTagBinding itemBinding = ItemReleaseTagBinding.inflate(ReleaseActivity.this.getLayoutInflater());
                itemBinding.tvTagName.setText(info.TypeName);

                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtils.dp2px(ReleaseActivity.this.context, 12), DensityUtils.dp2px(ReleaseActivity.this.context, 12), 0);

                itemBinding.getRoot().setLayoutParams(layoutParams);

                return itemBinding.getRoot();
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

                EnumInfo.CircleTagTypeInfo info = tagList.get(position);
                tagId = info.TypeID;

                ItemReleaseTagBinding itemBinding = ItemReleaseTagBinding.bind(view);
                itemBinding.tvTagName.setTextColor(Color.parseColor(info.FontColor));
                itemBinding.cardView.setCardBackgroundColor(Color.parseColor(info.BgColor));
            }

            @Override
            public void onUnselected(int position, View view) {
                super.onUnselected(position, view);
                ItemReleaseTagBinding itemBinding = ItemReleaseTagBinding.bind(view);
                itemBinding.tvTagName.setTextColor(ReleaseActivity.this.getResources().getColor(R.color.colorLowGray));
                itemBinding.cardView.setCardBackgroundColor(ReleaseActivity.this.getResources().getColor(R.color.colorBackgroundGray));
            }
        };
    }


    /**
     * 获取圈子分类
     */
    private void getClassList() {

        AppApiFactory.createDefault().getCircleClassList().enqueue(new ResponseCallback<CircleClassListInfo>() {
            @Override
            protected void onSuccess(CircleClassListInfo data) {
                onClassListLoaded(data);
            }

            // Failures are ignored, so circleClassList keeps its previous value.
            @Override
            protected void onError(String msg, int code) {

            }

            protected void onClassListLoaded(CircleClassListInfo data) {

                circleClassList = data.CircleClassList;
            }
        });
    }


    /**
     * The tapped index is looked up in circleClassList. The chosen ID and name are stored and also
     * written into a saved draft.
     */
    private void onClassSelect() {
        CircleClassDialog dialog = new CircleClassDialog(context);
        dialog.setSelectedIndex(circleClassId);
        dialog.withItems(circleClassList);
        dialog.withListener(new CircleClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                CircleClassListInfo.CircleClassList item = circleClassList.get(index);
                circleClassId = item.CircleClassID;
                circleClassName = item.ClassName;
                binding.circleClass.setText(item.ClassName);
            }
        });
        dialog.show();
    }

    /**
     * If neither fine nor coarse location is granted, or the network provider has no cached fix,
     * empty coordinates go to getLocation. The region is then resolved from the server's response
     * alone. Only the last known network fix is read, so no new location request is made.
     */
    public void getGPS() {
        LocationManager locationManager; //创建位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);//获取系统LocationManager服务
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            getLocation("", "");
            return;
        }
        Location location = locationManager.getLastKnownLocation("network");//从网络获取经纬度
        Log.d("location", String.valueOf(location));
        if (location != null) {
            double currentLatitude = location.getLatitude();//获取经纬度
            double currentLongitude = location.getLongitude();//获取经纬度

            Log.d("location", "latitude:" + currentLatitude + "longitude:" + currentLongitude);

            // Longitude comes first to match getLocation's parameter order.
            getLocation(String.valueOf(currentLongitude), String.valueOf(currentLatitude));//获取经纬度
        } else {
            getLocation("", "");
        }
    }


    /**
     * Region keys are parsed with Integer.parseInt, which throws NumberFormatException on
     * non-numeric keys. A manual choice overwrites any region set earlier by getLocation.
     */
    private void onRegionSelect() {
        RegionPickerDialog dialog = new RegionPickerDialog(context);
        dialog.withTitle("所在位置").withSelectListener(new RegionPickerDialog.OnRegionSelectListener() {
            @Override
            public void onRegionSelected(RegionPickerDialog.RegionSelection selection) {
                provinceId = Integer.parseInt(selection.province.key);
                cityId = Integer.parseInt(selection.city.key);
                areaId = Integer.parseInt(selection.area.key);
                binding.location.setText(selection.province.label + " " + selection.city.label + " " + selection.area.label);
            }
        });

        dialog.show();
    }

    /**
     * Checks run in this order: region, then at least one media item, then the upload path. The
     * first item's MIME type decides the whole post. For example, if a video comes first, only
     * that video is uploaded as MediaType 2. If the first item is neither video nor image, a
     * warning is shown and nothing is uploaded.
     */
    private void onSubmit() {
        ArrayList<LocalMedia> medias = binding.file.getMedias();
        if (provinceId <= 0) {
            AppUi.showWarningToast(context, "请选择位置");
            return;
        }
        if (medias.size() == 0) {
            AppUi.showWarningToast(context, "请选择至少一张图片或视频");
            return;
        }
        // Example: three images upload, publishing fails, and the user taps send again. medias
        // still holds three URLs, so the post is published directly without a new upload.
        if (this.medias.size() > 0) {
            if (PictureMimeType.isHasVideo(medias.get(0).getMimeType())) {
                MediaType = 2;
            } else if (PictureMimeType.isHasImage(medias.get(0).getMimeType())) {
                MediaType = 1;
            }
            publishCircle();
        } else {
            if (PictureMimeType.isHasVideo(medias.get(0).getMimeType())) {
                MediaType = 2;
                compressVideo();
            } else if (PictureMimeType.isHasImage(medias.get(0).getMimeType())) {
                MediaType = 1;
                uploadImage();
            } else {
                AppUi.showWarningToast(context, "请选择图片或视频");
            }

        }

    }

    /**
     * 发布圈子
     */
    private void publishCircle() {

        // Called only after medias holds server URLs, either from an upload callback or from a
        // previous upload that is still valid.
        String content = binding.editContent.getText().toString();
        String expectedPrice = binding.expectedPrice.getText().toString();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Content", content);
        // The release type (3, 4 or 5) is sent as the tag type. The selected tagId is not sent.
        params.put("TagType", type);
        params.put("MediaType", MediaType);
        params.put("MediaUrl", medias);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("CircleClassID", circleClassId);
        // The price is sent as the raw field text, which can be empty.
        params.put("ExpectedPrice", expectedPrice);

        AppUi.showLoadingMessage(context, "发布中");
        AppApiFactory.createDefault().publishCircle(params).enqueue(new ResponseCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                onPublishSuccess(data);
            }

            @Override
            protected void onError(String msg, int code) {
                AppUi.showWarningToast(context, msg);
            }


            protected void onPublishSuccess(JSONObject data) {

                // The saved draft is cleared only after the server accepts the post. On failure
                // the draft is kept.
                KeyValueStore.remove("releaseData");

                ReloadEvent reloadEvent = new ReloadEvent();
                reloadEvent.setModule("circle");
                reloadEvent.setType(1);
                // Other screens subscribed on EventBus receive module "circle" with type 1.
                EventBus.getDefault().post(reloadEvent);

                // Navigation to the first home tab happens in the toast's callback, after the
                // success message.
                AppUi.showSuccessToastCallback(context, "发布成功", () -> openHomeTab());
            }

            private void openHomeTab() {
                ARouter.getInstance().build("/home/index").withInt("tab", 0).navigation();
            }
        });
    }

    /**
     * Permission results are forwarded to ReleaseLocationPermissions together with this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReleaseLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Runs on every start, including a return from the settings screen, until a region is known.
     * Once provinceId is set, for example by a manual choice, this step is skipped.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (provinceId == 0) {
            // When both permissions are already held, the request goes straight through
            // ReleaseLocationPermissions. Otherwise an explanation dialog comes first. Declining
            // it falls back to the server lookup with empty coordinates.
            if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ReleaseLocationPermissions.requestLocation(this);
            } else {
                AppUi.showConfirmSimple(context, "获取位置权限", "用于获取发布圈子的位置，如不允许，圈子将无法展示精确位置", new AppUi.ConfirmListener() {
                    @Override
                    public void cancel() {
                        getLocation("", "");
                    }

                    @Override
                    public void confirm() {

                        ReleaseLocationPermissions.requestLocation(ReleaseActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Leaves at once and drops the draft when isPass is set, or when there is no text and no
     * media. Otherwise it asks whether to keep the edit. Keeping stores the draft and finishing
     * discards it. Both choices close the screen with finish.
     */
    @Override
    public void onBackPressed() {

        String content = binding.editContent.getText().toString();
        ArrayList<LocalMedia> medias = binding.file.getMedias();

        String expectedPrice = binding.expectedPrice.getText().toString();

        if (isPass) {

            KeyValueStore.remove("releaseData");
            super.onBackPressed();
        } else if (AppUtils.isEmpty(content) && medias.size() <= 0) {
            KeyValueStore.remove("releaseData");
            super.onBackPressed();
        } else {
            AppUi.showConfirmDialog(context, "保留本次编辑?", "", "保留", "不保留", new AppUi.ConfirmListener() {
                @Override
                public void confirm() {
                    // Region and tag are not saved. On the next open, onStart resolves the region
                    // again.
                    JSONObject json = new JSONObject();
                    json.put("content", content);
                    json.put("medias", medias);
                    json.put("circleClassId", circleClassId);
                    json.put("circleClassName", circleClassName);
                    json.put("type", type);
                    json.put("expectedPrice", expectedPrice);

                    KeyValueStore.putString("releaseData", json.toJSONString());

                    ReleaseActivity.this.finish();
                }

                @Override
                public void cancel() {
                    KeyValueStore.remove("releaseData");
                    ReleaseActivity.this.finish();
                }
            });
        }
    }

    /**
     * 根据经纬度获取所在地区
     */
    private void getLocation(String lon, String lat) {
        // Empty strings for both values still produce a request, and the server response decides
        // the region. Errors are ignored, so the region stays unset and onSubmit keeps blocking.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Longitude", lon);
        params.put("Latitude", lat);
        AppApiFactory.createDefault().getRegionByLocation(params).enqueue(new ResponseCallback<RegionDataInfo>() {
            @Override
            protected void onSuccess(RegionDataInfo data) {
                onRegionLoaded(data);
            }

            @Override
            protected void onError(String msg, int code) {

            }

            protected void onRegionLoaded(RegionDataInfo data) {

                provinceId = data.ProvinceID;
                cityId = data.CityID;
                areaId = data.AreaID;

                // An empty province name shows the generic "我的位置" label, while the returned IDs
                // are still stored.
                if (AppUtils.isEmpty(data.ProvinceName)) {
                    binding.location.setText("我的位置");
                } else {
                    binding.location.setText(data.ProvinceName + " " + data.CityName + " " + data.AreaName);
                }
            }
        });
    }


    /**
     * 取所选的第一个视频并上传
     */
    private void compressVideo() {

        // Only the first selected item is uploaded, with its real path and dimensions. A selection
        // of several videos therefore publishes one video.
        LocalMedia media = binding.file.getMedias().get(0);
        media.getRealPath();
        UploadManager.UploadInfo mBaseMedia = new UploadManager.UploadInfo();
        mBaseMedia.fileName = media.getFileName();
        mBaseMedia.path = media.getRealPath();
        mBaseMedia.width = media.getWidth();
        mBaseMedia.height = media.getHeight();
        uploadVideo(mBaseMedia);
    }

    /**
     * mkdirs returns false when the directory already exists. The method therefore returns null
     * only if the directory could not be created and the path is not an existing directory. It
     * also returns null when getExternalCacheDir gives null, for example when external storage is
     * unavailable.
     */
    private File getVideoCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, "video_disk_cache");
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        }
        if (Log.isLoggable("TAG", Log.ERROR)) {
            Log.e("TAG", "default disk cache dir is null");
        }
        return null;
    }

    private File getVideoCustomFile(Context context, String path) {
        int index = path.lastIndexOf(".");//此处path为原视频的路径
        // The original extension is kept. For example, ".mov" from "clip.mov" is reused, and
        // ".mp4" is used when the path has no dot.
        String suffix = index != -1 ? path.substring(index) : ".mp4";//新生成视频的后缀名
        String fileName = DateUtils.getCreateFileName("CMP_") + suffix;
        String outFilePath = getVideoCacheDir(context).getAbsolutePath() + "/" + fileName;
        return new File(outFilePath);
    }

    /**
     * 上传视频
     */
    private void uploadVideo(UploadManager.UploadInfo mediaInfo) {
        // This dialog is local to the upload. It shows progress and is dismissed on success or
        // failure.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setLoadingText("正在上传");
        dialog.show();

        UploadManager.getInstance().uploadFile(mediaInfo, new UploadManager.VideoUploadCallback() {
            @Override
            public void onSuccess(UploadManager.UploadInfo uploadInfo) {
                // Callbacks are moved to the UI thread before views or fields are touched. The
                // single URL replaces medias, and then publishing starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        List<String> images = new ArrayList<>();
                        images.add(uploadInfo.path);
                        medias = images;
                        Log.d("onSuccess", "submit");
                        dialog.dismiss();
                        publishCircle();
                    }
                });
            }

            @Override
            public void onProgress(long progress, long size) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The ratio is computed in float before scaling. For example, 512 of 2048
                        // bytes gives 25.
                        int percent = (int) ((float) progress / (float) size * 100);
                        dialog.setLoadingText("上传中" + percent + "%");
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        AppUi.showWarningToast(context, "上传失败");
                    }
                });
            }
        }, "circle/video");
    }

    /**
     * 多张图片上传
     */
    private void uploadImage() {
        // Every selected item is uploaded, in selection order. On success, the returned paths
        // replace medias in the same order, then publishCircle runs on the UI thread. A failure
        // only shows a toast, so medias stays empty and the next send uploads again.
        ArrayList<LocalMedia> medias = binding.file.getMedias();
        List<UploadManager.UploadInfo> mediaInfos = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia media = medias.get(i);
            UploadManager.UploadInfo mBaseMedia = new UploadManager.UploadInfo();
            mBaseMedia.fileName = media.getFileName();
            mBaseMedia.path = media.getRealPath();
            mBaseMedia.width = media.getWidth();
            mBaseMedia.height = media.getHeight();
            mediaInfos.add(mBaseMedia);
        }
        AppUi.showLoadingMessage(context, "正在上传");
        UploadManager.getInstance().upload(mediaInfos, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(List<UploadManager.UploadInfo> uploadInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<String> images = new ArrayList<>();
                        for (int i = 0; i < uploadInfos.size(); i++) {
                            images.add(uploadInfos.get(i).path);
                        }
                        ReleaseActivity.this.medias = images;

                        Log.d("onSuccess", "submit");
                        publishCircle();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUi.showWarningToast(context, "上传失败");
                    }
                });
            }
        }, "circle/image");
    }


    /**
     * Confirming continues the pending permission request and cancelling aborts it.
     */
    public void showRationaleForLocation(final PermissionRequest request) {
        AppUi.showConfirmSimple(context, "获取位置权限", "用于获取发布圈子的位置，如不允许，圈子将无法展示精确位置", new AppUi.ConfirmListener() {
            @Override
            public void cancel() {
                request.cancel();
            }

            @Override
            public void confirm() {
                request.proceed();
            }
        });
    }

    /**
     * Cancelling falls back to the server region lookup with empty coordinates. Confirming opens
     * this app's system settings page, and onStart runs again on return if no region is set.
     */
    public void showDeniedForLocation() {
        AppUi.showConfirmDialogDefaultCancel(context, getString(R.string.tips), "请打开位置权限，获取您发布的位置", getString(R.string.go_set), new AppUi.ConfirmListener() {
            @Override
            public void cancel() {
                getLocation("", "");
            }

            @Override
            public void confirm() {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Behaves the same as showDeniedForLocation: cancelling falls back to the empty-coordinate
     * lookup, and confirming opens the app's settings page.
     */
    public void showNeverAskForLocation() {
        AppUi.showConfirmDialogDefaultCancel(context, getString(R.string.tips), "请打开位置权限，获取您发布的位置", getString(R.string.go_set), new AppUi.ConfirmListener() {
            @Override
            public void cancel() {
                getLocation("", "");
            }

            @Override
            public void confirm() {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * 招聘模板
     */
    private void showRecruitTemplate() {
        // The chosen template replaces all text in the content field. This also re-enables send
        // through the text watcher.
        JobTemplateDialog dialog = new JobTemplateDialog(context);
        dialog.setCallback(new JobTemplateDialog.ResultCallback() {
            @Override
            public void onResult(String template) {
                binding.editContent.setText(template);
            }
        });
        dialog.show();
    }
}
