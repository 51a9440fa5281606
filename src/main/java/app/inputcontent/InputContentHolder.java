/*
 * Wraps the description of content to insert, a content URI, its clip description and a link URI,
 * behind one interface so callers work the same on every OS level. The first constructor picks an
 * implementation backed by the platform InputContentInfo on API 25 and above and a plain field
 * holder below it. The second wraps an existing implementation. Callers reach the data through
 * impl, and getPlatformInfo returns the platform object only for the API 25 variant, null for the
 * other.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/// выбор реализации описания вставляемого содержимого по версии системы
public final class InputContentHolder {

    /**
     * Fixed at construction; every getter call goes through this reference.
     */
    public final InputContentApi impl;

    /// строим на основании версии
    public InputContentHolder(Uri uri, ClipDescription description, Uri uri2)
    {
        // N_MR1 is API 25, the level that added InputContentInfo; this check keeps older systems
        // on the plain holder.
        impl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) ? 
            new Api25Impl(uri, description, uri2) : new LegacyImpl(uri, description, uri2);
            
    }
    
    /// оборачивает готовую реализацию
    public InputContentHolder(InputContentApi contentApi3)
    {
        impl = contentApi3;
    }
    
    ///-/ описывание для информации может ли быть вставка информации
    public interface InputContentApi {
        void requestPermission();
        Uri getLinkUri();
        ClipDescription getDescription();
        Object getPlatformInfo();
        Uri getContentUri();
    }
    
    
    /////// поддержка разных версий api
    ///- уровень 25
    public static final class Api25Impl 
        implements InputContentApi {
        public final InputContentInfo info;
        
        public Api25Impl(Uri uri, ClipDescription description, Uri uri2)
        {
            this.info = new InputContentInfo(uri, description, uri2);
        }

        public Api25Impl(Object object)
        {
            // Casts without a check, so passing anything other than an InputContentInfo throws
            // ClassCastException.
            this.info = (InputContentInfo)object;
        }

        @Override
        public void requestPermission() 
        {
            // Delegates to the platform, which grants temporary read access to the content URI.
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() 
        {
            return info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription()
        {
            return info.getDescription();
        }

        @Override
        public Object getPlatformInfo() 
        {
            return info;
        }

        @Override
        public Uri getContentUri()
        {
            return info.getContentUri();
        }
    }
    
    
    ///- для предыдущих версий
    public static final class LegacyImpl
        implements InputContentApi {
        public final Uri contentUri;
        
        public final ClipDescription description;
        
        public final Uri linkUri;
        
        public LegacyImpl(Uri uri1, ClipDescription description, Uri uri3) 
        {
            this.contentUri = uri1;
            this.description = description;
            this.linkUri = uri3;
        }

        /**
         * Left empty: there is no platform object here, so callers get neither an error nor a
         * grant.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() 
        {
            return linkUri;
        }

        @Override
        public ClipDescription getDescription()
        {
            return description;
        }

        @Override
        public Object getPlatformInfo()
        {
            // Returns null, so callers that need the platform object have to check for it before
            // use.
            return null;
        }

        @Override
        public Uri getContentUri() 
        {
            return contentUri;
        }
    }
}
