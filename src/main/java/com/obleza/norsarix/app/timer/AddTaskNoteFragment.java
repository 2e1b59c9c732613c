/*
 * Shows a screen for writing a task note and attaching photos to it, where the fragment itself is
 * the data-binding model and the note text, attachment paths, valid state, submit and dismiss
 * logic are native methods. doChooseAttachments opens a chooser offering gallery pick, document
 * open and, when the camera is allowed, a capture into a temp file. onActivityResult turns the
 * result into a local file path for addFileAttachment. AttachmentsAdapter shows an "add" row
 * followed by one photo row per path, and reloads when attachmentPaths is notified. The send menu
 * item follows getValidState and calls doSubmit, and onDestroy calls onDismissed.
 */
package com.obleza.norsarix.app.timer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.common.util.IOUtils;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ItemTaskAttachmentAddBinding;
import com.obleza.norsarix.databinding.ItemTaskAttachmentPhotoBinding;
import com.obleza.norsarix.shared.SharedFragment;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.view.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AddTaskNoteFragment extends SharedFragment {

    /**
     * REQUEST_PERMISSION tags the camera prompt from onStart; REQUEST_ATTACHMENT tags the chooser
     * and is the only code onActivityResult handles itself.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_ATTACHMENT = 2;

    @Override
    protected native void nativeCreate();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_add_task_note, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The prompt is repeated on every start while the camera is not granted; without it,
        // doChooseAttachments simply leaves out the camera option.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_PERMISSION);
        }
        AnalyticsEvent.SCREEN_TASK_NOTE.log();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.title_add_task_note));
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        ViewDataBinding binding = DataBindingUtil.bind(view);
        // The model is this fragment. Adapter rows bind the same variable, so their layouts reach
        // the same fragment.
        binding.setVariable(BR.model, this);
        RecyclerView recyclerView = view.findViewById(R.id.photos_list);
        // The adapter reads getAttachmentPaths in its constructor, so the model must already be
        // able to answer when the view is created.
        recyclerView.setAdapter(new AttachmentsAdapter());

        addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change of validState rebuilds the menu, so onCreateOptionsMenu reads
                // getValidState again for the send item.
                if (propertyId == BR.validState) {
                    invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.notes_menu, menu);
        MenuItem sendMenu = menu.findItem(R.id.action_send);
        // The enabled state is read once per menu build, which is why the validState callback
        // invalidates the menu rather than touching the item.
        sendMenu.setEnabled(getValidState());
        sendMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                doSubmit();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // onDismissed runs before the superclass tears the fragment down.
        onDismissed();
        super.onDestroy();
    }

    @Bindable
    public native String getNoteText();

    @Bindable
    public native List<String> getAttachmentPaths();

    @Bindable
    public native boolean getValidState();

    public native void setNoteText(String noteText);

    public native void addFileAttachment(String path);

    /**
     * The gallery pick is the chooser's main intent, and the camera and document intents are extra
     * entries, so a failed camera setup still leaves the gallery.
     */
    public void doChooseAttachments() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        List<Intent> extraIntents = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera entry is added only when permission is granted and some app resolves
            // ACTION_IMAGE_CAPTURE.
            if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
                try {
                    // The file is kept in a field so onActivityResult can find what the camera
                    // wrote there through EXTRA_OUTPUT.
                    pictureFile = createPictureFile();
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(getContext(), "com.obleza.norsarix.fileprovider", pictureFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    extraIntents.add(cameraIntent);
                } catch (IOException ex) {
                    // A temp-file failure only drops the camera entry; the chooser still opens.
                    error("Cannot capture attachment.", ex, false);
                }
            }
        }

        // ACTION_OPEN_DOCUMENT exists from API 19 on, so older devices get the gallery and camera
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            openIntent.setType("image/*");
            extraIntents.add(openIntent);
        }

        Intent chooserIntent = Intent.createChooser(pickIntent, null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Intent[0]));
        startActivityForResult(chooserIntent, REQUEST_ATTACHMENT);
    }

    /**
     * Set only when the camera entry was offered, and cleared after a successful result is
     * handled.
     */
    private File pictureFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, or a cancelled attachment request, goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ATTACHMENT) {
            try {
                if (data != null) {
                    // A gallery or document result carries a content URI; its bytes are copied
                    // into a new temp file because the URI is not a file path.
                    Uri pictureUri = data.getData();
                    if (pictureUri != null) {
                        InputStream inputStream = getContext().getContentResolver().openInputStream(pictureUri);
                        if (inputStream != null) {
                            File destFile = createPictureFile();
                            try {
                                IOUtils.copyStream(inputStream, new FileOutputStream(destFile));
                                addFileAttachment(destFile.getAbsolutePath());
                            } finally {
                                // The copy is deleted in finally after addFileAttachment returns,
                                // whether or not the copy or the call succeeded.
                                destFile.delete();
                            }
                        }
                    }
                }
                // The camera file is checked separately and can be handled in the same result as a
                // URI, for example when the chooser also offered the camera but the user picked
                // from the gallery.
                if (pictureFile != null) {
                    // An empty file means the camera wrote nothing, for example when another entry
                    // was chosen; it is deleted without being attached.
                    if (pictureFile.length() > 0) {
                        addFileAttachment(pictureFile.getAbsolutePath());
                    }
                    pictureFile.delete();
                    pictureFile = null;
                }
            } catch (IOException ex) {
                // An IOException from opening, creating or copying stops the remaining steps of
                // this result and is reported through error.
                error("Cannot add attachment.", ex, false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private File createPictureFile() throws IOException {
        // A random UUID prefix keeps names unique and meets createTempFile's three-character
        // minimum; the null suffix gives ".tmp", in the app's external pictures folder.
        File file = File.createTempFile(UUID.randomUUID().toString(), null,
                getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        // This is a fallback; the handlers above delete these files explicitly.
        file.deleteOnExit();
        return file;
    }

    public native void deleteAttachment(int index);
    public native void doSubmit();
    public native void onDismissed();

    private class AttachmentsAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Cached copy of the model's list, replaced whenever attachmentPaths is notified.
         */
        private List<String> attachmentPaths;

        public AttachmentsAdapter() {
            attachmentPaths = getAttachmentPaths();

            addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // A change of attachmentPaths means the attachment list changed. It is fetched
                    // again and all rows are redrawn.
                    if (propertyId == BR.attachmentPaths) {
                        attachmentPaths = getAttachmentPaths();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 0 is the "add" row and 1 a photo row, matching getItemViewType; any other value
            // throws.
            switch (viewType) {
                case 0:
                    return new AddAttachmentViewHolder(parent);
                case 1:
                    return new PhotoAttachmentViewHolder(parent);
                default:
                    throw new IllegalStateException("Unexpected view type: " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The model must be bound before attachmentIndex, because the photo holder reads the
            // path list from the model when attachmentIndex is bound.
            holder.bind(BR.model, AddTaskNoteFragment.this);
            // First item is the "add" button, so photo indexes are shifted by one
            holder.bind(BR.attachmentIndex, position - 1);
        }

        @Override
        public int getItemCount() {
            // One extra row for the "add" button, so an empty list still shows one row; with 3
            // paths there are 4 items and positions 1 to 3 map to indexes 0 to 2.
            return attachmentPaths.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * Inflates the row layout with attachToRoot false, so the RecyclerView can attach it, then
     * wraps it in its generated binding.
     */
    abstract static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        final B binding;

        ViewHolder(ViewGroup parent, int layoutId) {
            this(DataBindingUtil.<B>bind(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)));
        }

        private ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets one binding variable; subclasses override it to react to particular variables.
         */
        void bind(int variableId, Object value) {
            binding.setVariable(variableId, value);
        }
    }

    class PhotoAttachmentViewHolder extends ViewHolder<ItemTaskAttachmentPhotoBinding> {

        public PhotoAttachmentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_task_attachment_photo);
        }

        @Override
        void bind(int variableId, Object value) {
            super.bind(variableId, value);
            if (variableId == BR.attachmentIndex) {
                // The boxed index from onBindViewHolder selects the path; the model's list, not
                // the adapter's cached copy, is read here.
                String attachmentPath = binding.getModel().getAttachmentPaths().get((Integer) value);

                GlideApp.with(binding.photoImage)
                        .asDrawable()
                        .load(attachmentPath)
                        .into(new DrawableImageViewTarget(binding.photoImage).waitForLayout());
            }
        }
    }

    /**
     * Uses the base bind, so the index of -1 that the first row receives is only set on its
     * binding and never used to look up a path.
     */
    class AddAttachmentViewHolder extends ViewHolder<ItemTaskAttachmentAddBinding> {

        public AddAttachmentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_task_attachment_add);
        }
    }
}
