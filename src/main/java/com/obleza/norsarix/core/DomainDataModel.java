/*
 * Declares read access to organizations, projects, tasks and breaks, plus a filtered view of the
 * first three. CppProxy implements it by keeping a native handle and forwarding every call, with
 * its arguments unchanged, to a private native method of the same shape. Single items are fetched
 * by a long id and lists by their parent object. The getFiltered methods take no filter argument,
 * so a filter handed over earlier through a set method is the only filter input they receive.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Model of organizations, projects, tasks and breaks, with optional filtering.
 */
public abstract class DomainDataModel {

    public abstract Organization getOrganization(long id);

    public abstract ArrayList<Organization> getOrganizations();

    public abstract Project getProject(long id);

    public abstract ArrayList<Project> getProjects(Organization org);

    public abstract com.obleza.norsarix.core.Task getTask(long id);

    public abstract ArrayList<com.obleza.norsarix.core.Task> getTasks(Project proj);

    public abstract Break getBreak(long id);

    public abstract ArrayList<Break> getBreaks(Project proj);

    /**
     * The proxy stores nothing in Java and passes the filter object through as is, including null
     * if a caller supplies it.
     */
    public abstract void setOrgFilter(DomainDataFilterOrganization orgFilter);

    public abstract void setProjFilter(DomainDataFilterProject projFilter);

    public abstract void setTaskFilter(DomainDataFilterTask taskFilter);

    public abstract ArrayList<Organization> getFilteredOrganizations();

    public abstract ArrayList<Project> getFilteredProjects(Organization org);

    public abstract ArrayList<com.obleza.norsarix.core.Task> getFilteredTasks(Project proj);

    /**
     * Hands the callback to native code. The proxy has no field for it, so only the native side
     * decides when it runs.
     */
    public abstract void setOnChange(Closure callback);

    /**
     * The constructor is private and the class has no factory method, so code outside this class
     * cannot call new on it.
     */
    public static final class CppProxy extends DomainDataModel
    {
        /**
         * Opaque handle for the native object. It never changes and is the first argument of every
         * native call here.
         */
        private final long nativeRef;
        /**
         * Set once the native object has been released, so nativeDestroy is not called a second
         * time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at once with a RuntimeException, so every constructed
            // proxy holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet reads and sets the flag atomically. If an explicit call and finalize race,
            // or destroy is called twice, only the first caller sees false and calls
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is finalized. If it was already released
            // by hand, the flag stops a second nativeDestroy.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override below follows one pattern: it passes nativeRef and its own arguments to
         * the matching native method and returns the result as is. There is no caching or checking
         * in Java.
         */
        @Override
        public Organization getOrganization(long external)
        {
            return native_getOrganization(this.nativeRef, external);
        }
        private native Organization native_getOrganization(long _nativeRef, long external);

        @Override
        public ArrayList<Organization> getOrganizations()
        {
            return native_getOrganizations(this.nativeRef);
        }
        private native ArrayList<Organization> native_getOrganizations(long _nativeRef);

        @Override
        public Project getProject(long external)
        {
            return native_getProject(this.nativeRef, external);
        }
        private native Project native_getProject(long _nativeRef, long external);

        @Override
        public ArrayList<Project> getProjects(Organization org)
        {
            return native_getProjects(this.nativeRef, org);
        }
        private native ArrayList<Project> native_getProjects(long _nativeRef, Organization org);

        @Override
        public com.obleza.norsarix.core.Task getTask(long external)
        {
            return native_getTask(this.nativeRef, external);
        }
        private native com.obleza.norsarix.core.Task native_getTask(long _nativeRef, long external);

        @Override
        public ArrayList<com.obleza.norsarix.core.Task> getTasks(Project proj)
        {
            return native_getTasks(this.nativeRef, proj);
        }
        private native ArrayList<com.obleza.norsarix.core.Task> native_getTasks(long _nativeRef, Project proj);

        @Override
        public Break getBreak(long external)
        {
            return native_getBreak(this.nativeRef, external);
        }
        private native Break native_getBreak(long _nativeRef, long external);

        @Override
        public ArrayList<Break> getBreaks(Project proj)
        {
            return native_getBreaks(this.nativeRef, proj);
        }
        private native ArrayList<Break> native_getBreaks(long _nativeRef, Project proj);

        @Override
        public void setOrgFilter(DomainDataFilterOrganization orgFilter)
        {
            native_setOrgFilter(this.nativeRef, orgFilter);
        }
        private native void native_setOrgFilter(long _nativeRef, DomainDataFilterOrganization orgFilter);

        @Override
        public void setProjFilter(DomainDataFilterProject projFilter)
        {
            native_setProjFilter(this.nativeRef, projFilter);
        }
        private native void native_setProjFilter(long _nativeRef, DomainDataFilterProject projFilter);

        @Override
        public void setTaskFilter(DomainDataFilterTask taskFilter)
        {
            native_setTaskFilter(this.nativeRef, taskFilter);
        }
        private native void native_setTaskFilter(long _nativeRef, DomainDataFilterTask taskFilter);

        @Override
        public ArrayList<Organization> getFilteredOrganizations()
        {
            return native_getFilteredOrganizations(this.nativeRef);
        }
        private native ArrayList<Organization> native_getFilteredOrganizations(long _nativeRef);

        @Override
        public ArrayList<Project> getFilteredProjects(Organization org)
        {
            return native_getFilteredProjects(this.nativeRef, org);
        }
        private native ArrayList<Project> native_getFilteredProjects(long _nativeRef, Organization org);

        @Override
        public ArrayList<com.obleza.norsarix.core.Task> getFilteredTasks(Project proj)
        {
            return native_getFilteredTasks(this.nativeRef, proj);
        }
        private native ArrayList<com.obleza.norsarix.core.Task> native_getFilteredTasks(long _nativeRef, Project proj);

        @Override
        public void setOnChange(Closure callback)
        {
            native_setOnChange(this.nativeRef, callback);
        }
        private native void native_setOnChange(long _nativeRef, Closure callback);
    }
}
