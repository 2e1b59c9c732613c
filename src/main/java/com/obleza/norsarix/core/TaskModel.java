package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live view of one task, backed by native code. Unlike the immutable Task, its values can change.
 * Register setOnChange to hear about updates, and check invalidated() before trusting the other
 * accessors.
 */
public abstract class TaskModel {
    /**
     * The only way to obtain a model, since CppProxy's constructor is private.
     */
    public static TaskModel create(Task taskRef) {
        return CppProxy.create(taskRef);
    }

    /** Represents the referenced task */
    public abstract Task task();

    /** Attributes of task. These correspond to the attributes in the metadata structure. */
    public abstract ArrayList<String> attributes();

    /** Fetch a field value as a string (typically only needed for UI, use typed versions as appropriate.) The field name should be from the integration's metadata. */
    public abstract String getFieldValue(String name);

    /** Fetch a field value as a date. */
    public abstract Date getFieldValueAsDate(String name);

    /** Fetch a field value as a duration. */
    public abstract Duration getFieldValueAsDuration(String name);

    /** Fetch the label for the given field. The field name should be from the integration's metadata. */
    public abstract String getFieldLabel(String name);

    /** Fetch a type value for the give field. The field name should be from the integration's metadata. */
    public abstract AttributeType getFieldType(String name);

    /** Summary title */
    public abstract String summary();

    /** Details */
    public abstract String details();

    /** The URL to the task, if any */
    public abstract String taskUrl();

    /** The current task status. */
    public abstract TaskStatus status();

    /** Fetches the metadata associated with the task */
    public abstract TaskIntegrationMetadata metadata();

    /** The last updated timestamp */
    public abstract Date updatedAt();

    /** The task deadline, if any */
    public abstract Date dueAt();

    /** The created timestamp, if any */
    public abstract Date createdAt();

    /** Due indicator */
    public abstract TaskDue due();

    /** Notification callback */
    public abstract void setOnChange(Closure notify);

    /** If true, the task model is invalidated (e.g., task deleted) */
    public abstract boolean invalidated();

    /** The project of the task model */
    public abstract Project project();

    /** Marks the task as completed */
    public abstract boolean CompleteTask();

    /** Edits the task */
    public abstract BaseForm EditTask();

    /** Deletes the task */
    public abstract boolean DeleteTask();

    public static final class CppProxy extends TaskModel
    {
        /**
         * Native handle passed on every forwarded call. It must stay valid until nativeDestroy
         * runs.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every proxy refers to some native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller release the object, whether that caller is an
            // explicit destroy or the finalizer.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release at garbage collection. An earlier explicit destroy makes this a no-op.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Task task()
        {
            return native_task(this.nativeRef);
        }
        private native Task native_task(long _nativeRef);

        @Override
        public ArrayList<String> attributes()
        {
            return native_attributes(this.nativeRef);
        }
        private native ArrayList<String> native_attributes(long _nativeRef);

        @Override
        public String getFieldValue(String name)
        {
            return native_getFieldValue(this.nativeRef, name);
        }
        private native String native_getFieldValue(long _nativeRef, String name);

        @Override
        public Date getFieldValueAsDate(String name)
        {
            return native_getFieldValueAsDate(this.nativeRef, name);
        }
        private native Date native_getFieldValueAsDate(long _nativeRef, String name);

        @Override
        public  Duration getFieldValueAsDuration(String name)
        {
            return native_getFieldValueAsDuration(this.nativeRef, name);
        }
        private native  Duration native_getFieldValueAsDuration(long _nativeRef, String name);

        @Override
        public String getFieldLabel(String name)
        {
            return native_getFieldLabel(this.nativeRef, name);
        }
        private native String native_getFieldLabel(long _nativeRef, String name);

        @Override
        public AttributeType getFieldType(String name)
        {
            return native_getFieldType(this.nativeRef, name);
        }
        private native AttributeType native_getFieldType(long _nativeRef, String name);

        @Override
        public String summary()
        {
            return native_summary(this.nativeRef);
        }
        private native String native_summary(long _nativeRef);

        @Override
        public String details()
        {
            return native_details(this.nativeRef);
        }
        private native String native_details(long _nativeRef);

        @Override
        public String taskUrl()
        {
            return native_taskUrl(this.nativeRef);
        }
        private native String native_taskUrl(long _nativeRef);

        @Override
        public  TaskStatus status()
        {
            return native_status(this.nativeRef);
        }
        private native  TaskStatus native_status(long _nativeRef);

        @Override
        public  TaskIntegrationMetadata metadata()
        {
            return native_metadata(this.nativeRef);
        }
        private native  TaskIntegrationMetadata native_metadata(long _nativeRef);

        @Override
        public Date updatedAt()
        {
            return native_updatedAt(this.nativeRef);
        }
        private native Date native_updatedAt(long _nativeRef);

        @Override
        public Date dueAt()
        {
            return native_dueAt(this.nativeRef);
        }
        private native Date native_dueAt(long _nativeRef);

        @Override
        public Date createdAt()
        {
            return native_createdAt(this.nativeRef);
        }
        private native Date native_createdAt(long _nativeRef);

        @Override
        public  TaskDue due()
        {
            return native_due(this.nativeRef);
        }
        private native  TaskDue native_due(long _nativeRef);

        @Override
        public void setOnChange(Closure notify)
        {
            native_setOnChange(this.nativeRef, notify);
        }
        private native void native_setOnChange(long _nativeRef, Closure notify);

        @Override
        public boolean invalidated()
        {
            return native_invalidated(this.nativeRef);
        }
        private native boolean native_invalidated(long _nativeRef);

        @Override
        public  Project project()
        {
            return native_project(this.nativeRef);
        }
        private native  Project native_project(long _nativeRef);

        @Override
        public boolean CompleteTask()
        {
            return native_CompleteTask(this.nativeRef);
        }
        private native boolean native_CompleteTask(long _nativeRef);

        @Override
        public BaseForm EditTask()
        {
            return native_EditTask(this.nativeRef);
        }
        private native BaseForm native_EditTask(long _nativeRef);

        @Override
        public boolean DeleteTask()
        {
            return native_DeleteTask(this.nativeRef);
        }
        private native boolean native_DeleteTask(long _nativeRef);

        /**
         * Static native factory behind TaskModel.create.
         */
        public static native TaskModel create(Task taskRef);
    }
}
