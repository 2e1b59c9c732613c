/*
 * Hosts the signed-in screen: a navigation drawer whose menu items carry intents naming fragment
 * classes, with the chosen fragment shown in one container. Drawer picks replace the container's
 * fragment, tagged by the item id. Fragments that start other fragment classes push them onto the
 * back stack through startActivityFromFragment, and backStackChanged then restores the drawer
 * indicator and the title. A service holder fills the drawer header through key-value bindings and
 * shows or hides menu items by feature. Service events are received only between onResume and
 * onPause, and validateService sends the user to splash, login or other screens when the service
 * state requires it.
 */
package com.obleza.norsarix.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.NorsarixApplication;
import com.obleza.norsarix.NorsarixService;
import com.obleza.norsarix.R;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;

import java.io.InputStream;
import java.net.URL;

import trikita.log.Log;

public class MainActivity extends NorsarixActivity
{
    /**
     * Turns a drawer selection into a fragment switch: the class named by the item's intent is
     * loaded by reflection and, if it is a Fragment, shown in the container. Returning false for
     * an Activity class lets the menu framework go on to start the item's intent as an activity.
     */
    private class SelectedListener
        implements NavigationView.OnNavigationItemSelectedListener
    {
        @Override
        public boolean onNavigationItemSelected( MenuItem item )
        {
            // The drawer closes before anything else, so it also closes on a reselect or a failed
            // lookup.
            DrawerLayout layout = findViewById( R.id.drawer_layout );
            layout.closeDrawer( GravityCompat.START );

            // Items with no intent, or an intent with no component class, skip straight to
            // returning true and change nothing.
            if ( item.getIntent() != null &&
                    item.getIntent().getComponent() != null &&
                    item.getIntent().getComponent().getClassName() != null )
            {
                try
                {
                    Class<?> clazz = Class.forName( item.getIntent().getComponent().getClassName() );

                    if ( Fragment.class.isAssignableFrom( clazz ) )
                    {
                        // Reselecting the item already shown keeps the existing fragment and its
                        // state.
                        if ( item.getItemId() == mActiveFragment )
                            return true;

                        item.setChecked( true );
                        mActiveFragment = item.getItemId();
                        // The item id doubles as the fragment tag, so an instance the manager
                        // still holds is reused; only a new instance gets the intent extras (e.g.
                        // LAYOUT_FILE) as arguments.
                        String tag = Integer.toString( mActiveFragment );
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag( tag );

                        if ( fragment == null )
                        {
                            fragment = (Fragment)clazz.newInstance();
                            fragment.setArguments( item.getIntent().getExtras() );
                        }

                        setFragmentTitle( item.getTitle() );

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace( R.id.fragment_container, fragment, tag );
                        // When the container is empty, as on the first switchToMain, the fragment
                        // appears without an open animation.
                        if ( getSupportFragmentManager().findFragmentById( R.id.fragment_container ) == null )
                            transaction.setTransition( FragmentTransaction.TRANSIT_NONE );
                        else
                            transaction.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN );
                        transaction.setPrimaryNavigationFragment( fragment );
                        transaction.commit();

                        return true;
                    }
                    else if ( Activity.class.isAssignableFrom( clazz ) )
                        return false;
                }
                catch ( ClassNotFoundException e )
                {
                    e.printStackTrace();
                }
                catch ( InstantiationException e )
                {
                    e.printStackTrace();
                }
                catch ( IllegalAccessException e )
                {
                    e.printStackTrace();
                }
            }

            // Reflection failures are only printed and still consume the selection, leaving the
            // current fragment in place.
            return true;
        }
    }

    /**
     * Menu item id of the drawer fragment on screen, or -1 before any is chosen; saved under
     * "FRAGMENT" and also used as the fragment tag.
     */
    private int                    mActiveFragment = -1;

    /**
     * Observers registered under "userName", "avatar" and "fragmentTitle" are notified by the
     * matching setters through changed().
     */
    private BindingManager         kvo = new BindingManager( this );
    private String                 fragmentTitle;
    private String                 userName;
    private String                 avatar;
    private ActionBarDrawerToggle  menuToggle;

    /**
     * Both stay null when onCreate takes the splash branch, which is why onDestroy checks them.
     */
    private NorsarixServiceEvents  events = null;
    private NorsarixServiceHolder  service = null;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // On the splash path, saved state is discarded by passing null so no fragments are
        // restored, the activity finishes and the rest of the setup is skipped.
        if ( ( (NorsarixApplication)getApplication() ).shouldBeOnSplash() )
        {
            super.onCreate( null );

            finish();
            ( (NorsarixApplication)getApplication() ).goToSplash();
        }
        else
        {
            super.onCreate( savedInstanceState );

            // Logged-out events reopen the login screen, feature changes redo the menu visibility,
            // and organization changes run startZenviLio.
            events = new NorsarixServiceEvents( this, false )
            {
                @Override
                public void onLoggedOut( Intent intent )
                {
                    finish();
                    startActivity( new Intent( this, LoginActivity.class ) );
                }

                @Override
                protected void onFeaturesChanged( Intent intent )
                {
                    NavigationView navView = findViewById( R.id.nav_view );
                    setupMenuItems( navView.getMenu() );
                }

                @Override
                protected void onOrganizationStatusChanged( Intent intent )
                {
                    // Posting to a Handler on this thread defers startZenviLio until the current
                    // event callback has returned.
                    new Handler().post( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            startZenviLio();
                        }
                    } );
                }
            };

            setContentView( R.layout.view_main );

            Toolbar toolbar = findViewById( R.id.toolbar );
            setSupportActionBar( toolbar );
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            // An empty title goes through onTitleChanged to setFragmentTitle, which hides the
            // action bar until a fragment title is set.
            setTitle( "" );

            DrawerLayout drawer = findViewById( R.id.drawer_layout );
            // Hides the soft keyboard as soon as the user starts dragging the drawer open.
            menuToggle = new ActionBarDrawerToggle( this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close )
            {
                @Override
                public void onDrawerStateChanged( int state )
                {
                    super.onDrawerStateChanged( state );

                    if ( state == DrawerLayout.STATE_DRAGGING )
                        hideKeyboard();
                }
            };
            // When the drawer indicator is off because fragments are on the back stack, the
            // toolbar's up arrow acts as back.
            menuToggle.setToolbarNavigationClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    onBackPressed();
                }
            } );
            drawer.setDrawerListener( menuToggle );
            menuToggle.syncState();
            // The hamburger indicator shows only with an empty back stack; otherwise the up arrow
            // is shown.
            menuToggle.setDrawerIndicatorEnabled( getSupportFragmentManager().getBackStackEntryCount() == 0 );

            getSupportFragmentManager().addOnBackStackChangedListener( new FragmentManager.OnBackStackChangedListener()
            {
                @Override
                public void onBackStackChanged()
                {
                    backStackChanged();
                }
            } );

            final NavigationView navView = findViewById( R.id.nav_view );
            navView.setNavigationItemSelectedListener( new SelectedListener() );

            // Each item's intent names the class to show; LAYOUT_FILE extras become fragment
            // arguments, so activities and reports share ReportFragment but differ by extra and
            // tag. nav_report_error names an activity and so falls through to an activity start.
            navView.getMenu().findItem( R.id.nav_timer   ).setIntent( new Intent( this, TimerFragment.class ) );
            navView.getMenu().findItem( R.id.nav_worklog ).setIntent( new Intent( this, WorklogFragment.class ) );
            navView.getMenu().findItem( R.id.nav_dashboard  ).setIntent( new Intent( this, DashboardFragment.class ).putExtra( "LAYOUT_FILE", "dashboard" ) );
            navView.getMenu().findItem(R.id.nav_activities).setIntent(new Intent(this, ReportFragment.class).putExtra("LAYOUT_FILE", "activities"));
            navView.getMenu().findItem( R.id.nav_reports ).setIntent( new Intent( this, ReportFragment.class ).putExtra( "LAYOUT_FILE", "reports" ) );
            navView.getMenu().findItem( R.id.nav_schedules  ).setIntent( new Intent( this, SchedulesFragment.class ).putExtra( "LAYOUT_FILE", "schedules" ) );
            navView.getMenu().findItem( R.id.nav_timesheets ).setIntent( new Intent( this, TimesheetReportFragment.class ).putExtra( "LAYOUT_FILE", "timesheets" ) );
            navView.getMenu().findItem( R.id.nav_weekly_report ).setVisible( false );
            navView.getMenu().findItem( R.id.nav_help         ).setIntent( new Intent( this, HelpFragment.class ) );
            navView.getMenu().findItem( R.id.nav_report_error ).setIntent( new Intent( this, ErrorActivity.class ) );
            navView.getMenu().findItem( R.id.nav_settings     ).setIntent( new Intent( this, SettingsFragment.class ) );
            navView.getMenu().findItem( R.id.nav_about        ).setIntent( new Intent( this, AboutFragment.class ) );

            navView.getMenu().findItem( R.id.nav_map        ).setIntent( new Intent( this, LocationFragment.class ) );
            navView.getMenu().findItem( R.id.nav_map_report ).setIntent( new Intent( this, MapFragment.class ).putExtra( "LAYOUT_FILE", "locations" ) );

            navView.getHeaderView( 0 ).findViewById( R.id.sign_out ).setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    onSignout();
                }
            } );

            // The header's name text and avatar image follow setUserName and setAvatar through
            // these bindings.
            kvo.observe( "userName", new TextBinding( (TextView)navView.getHeaderView( 0 ).findViewById( R.id.user_name ) ) );
            kvo.observe( "avatar", new SimpleBinding<String>()
            {
                private ImageView view = (ImageView)navView.getHeaderView( 0 ).findViewById( R.id.avatar );

                @Override
                public void changed( final String value )
                {
                    // A new AsyncTask runs for every avatar change: the image is read from the URL
                    // off the main thread, and the app logo is used when the value is null or
                    // empty or the download or decode fails. The bitmap is then cropped to a
                    // circle on the main thread.
                    new AsyncTask<String, Void, Bitmap>()
                    {
                        @Override
                        protected Bitmap doInBackground( String ... values )
                        {
                            Bitmap bmp = null;
                            if ( values[0] != null && !values[0].isEmpty() )
                            {
                                try ( InputStream in = new URL( values[0] ).openStream() )
                                {
                                    bmp = BitmapFactory.decodeStream( in );
                                }
                                catch ( Exception e )
                                {
                                    Log.e( "avatar", "Unable to download avatar image", e );
                                }
                            }
                            if ( bmp == null )
                            {
                                bmp = BitmapFactory.decodeResource( getResources(), R.mipmap.ic_logo );
                            }
                            return bmp;
                        }

                        @Override
                        protected void onPostExecute( Bitmap bmp )
                        {
                            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create( getResources(), bmp );
                            dr.setCircular( true );
                            view.setImageDrawable( dr );
                        }
                    }.execute( value );
                }
            } );

            // serviceChanged fills the header and menu only once the service is connected and
            // initialized. The rating prompt shows 3000 ms later if validateService passes, which
            // may itself finish or redirect this activity.
            service = new NorsarixServiceHolder( this )
            {
                @Override
                protected void serviceChanged()
                {
                    if ( isConnected() && get().isInitialized() )
                    {
                        setUserName( get().getUserName() );
                        setAvatar( get().getUserAvatar() );
                        setupMenuItems( navView.getMenu() );
                    }
                    if ( validateService() && MainActivity.this.service.get().shouldPromptForAppRating() )
                    {
                        new Handler().postDelayed( new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                showRateDialog();
                            }
                        }, 3000 );
                    }
                }
            };
            // The service is held until onDestroy calls release.
            service.aquire();
        }
    }

    @Override
    protected void onNewIntent( Intent intent )
    {
        super.onNewIntent( intent );
    }

    @Override
    protected void onPostCreate( Bundle savedInstanceState )
    {
        super.onPostCreate( savedInstanceState );

        // The assignment in the condition restores mActiveFragment. A saved id other than -1 means
        // the fragment manager has already restored the fragments, so only the indicator and title
        // are refreshed; otherwise the timer item is selected.
        if ( savedInstanceState != null && ( mActiveFragment = savedInstanceState.getInt( "FRAGMENT" ) ) != -1 )
        {
            backStackChanged();
        }
        else
        {
            switchToMain();
        }
    }

    /**
     * With an empty back stack the drawer indicator returns and the title goes back to the active
     * drawer item's title, e.g. after a pushed detail fragment is popped.
     */
    private void backStackChanged()
    {
        menuToggle.setDrawerIndicatorEnabled( getSupportFragmentManager().getBackStackEntryCount() == 0 );

        if ( getSupportFragmentManager().getBackStackEntryCount() == 0 )
        {
            NavigationView navView = findViewById( R.id.nav_view );
            MenuItem menuItem = navView.getMenu().findItem( mActiveFragment );
            if ( menuItem != null )
                setFragmentTitle( menuItem.getTitle() );
        }
    }

    /**
     * With organizations, every pushed fragment is popped at once so the drawer fragment is back
     * on screen; without them ZenviLioActivity is started.
     */
    private void startZenviLio()
    {
        if ( service.get().getUserHasOrgs() )
        {
            while ( getSupportFragmentManager().getBackStackEntryCount() > 0 )
            {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        else
            startActivity( new Intent( getContext(), ZenviLioActivity.class ) );
    }

    /**
     * Worklog and timesheets are mutually exclusive, switched by a user feature, while the map
     * report follows an organization feature. The service must be connected because get() is used
     * directly.
     */
    private void setupMenuItems( Menu menu )
    {
        boolean timesheets = service.get().supportsFeature( "time_entries_for_user" );
        menu.findItem( R.id.nav_worklog ).setVisible( !timesheets );
        menu.findItem( R.id.nav_timesheets ).setVisible( timesheets );

        boolean map = service.get().supportsOrganizationFeature( "location_tracking" );
        menu.findItem( R.id.nav_map_report  ).setVisible( map );
    }

    /**
     * Depth-first hit test in global coordinates: a disabled view under the point whose
     * R.id.tooltip tag is non-empty wins, a parent is checked before its children, and children
     * are checked in index order. Returns null when no such view is found or the point is outside
     * the view.
     */
    private String getTooltip( View view, int x, int y )
    {
        Rect r = new Rect();
        if ( view.getGlobalVisibleRect( r ) && r.contains( x, y ) )
        {
            if ( !view.isEnabled() )
            {
                String tooltip = (String)view.getTag( R.id.tooltip );
                if ( !TextUtils.isEmpty( tooltip ) )
                    return tooltip;
            }
            if ( view instanceof ViewGroup )
            {
                ViewGroup group = (ViewGroup)view;
                for ( int i = 0; i < group.getChildCount(); ++i )
                {
                    String tooltip = getTooltip( group.getChildAt( i ), x, y );
                    if ( tooltip != null )
                        return tooltip;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event )
    {
        // Only a finger lift is checked. The drawer is tested first because it overlays the
        // fragment container, and the event always reaches super, so showing a tooltip never
        // consumes the touch.
        if ( event.getActionMasked() == MotionEvent.ACTION_UP )
        {
            float x = event.getX();
            float y = event.getY();

            NavigationView navView = findViewById( R.id.nav_view );
            View view;
            Rect r = new Rect();
            if ( navView.getGlobalVisibleRect( r ) && r.contains( (int)x, (int)y ) )
                view = navView;
            else
                view = findViewById( R.id.fragment_container );

            String tooltip = getTooltip( view, (int)x, (int)y );

            if ( tooltip != null )
                Toast.makeText( getApplicationContext(), tooltip, Toast.LENGTH_LONG ).show();
        }

        return super.dispatchTouchEvent( event );
    }

    /**
     * Every title change, including setTitle(""), is routed into the fragment title and action bar
     * visibility.
     */
    @Override
    protected void onTitleChanged( CharSequence title, int color )
    {
        super.onTitleChanged( title, color );
        setFragmentTitle( title );
    }

    /**
     * An empty or null title hides the whole action bar; any text shows it again.
     */
    protected void onFragmentTitleChanged( CharSequence value )
    {
        if ( value == null || value.length() == 0 )
            getSupportActionBar().hide();
        else
            getSupportActionBar().show();
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        // Restored in onPostCreate to decide between refreshing the title and a fresh
        // switchToMain.
        outState.putInt("FRAGMENT", mActiveFragment);
        
        super.onSaveInstanceState( outState );
    }

    /**
     * Back closes the open drawer first, then pops a pushed fragment. On the timer it moves the
     * task to the background instead of finishing; from any other drawer fragment it returns to
     * the timer.
     */
    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById( R.id.drawer_layout );
        if ( drawer.isDrawerOpen( GravityCompat.START ) )
        {
            drawer.closeDrawer( GravityCompat.START );
        }
        else if ( getSupportFragmentManager().getBackStackEntryCount() > 0 )
        {
            getSupportFragmentManager().popBackStackImmediate();
        }
        else if ( mActiveFragment == R.id.nav_timer )
        {
            moveTaskToBack( true );
        }
        else
        {
            switchToMain();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Service events are only delivered while the activity is in the foreground.
        events.unregister();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        events.register();

        // The menu is only updated once the service is connected and validation did not redirect.
        if ( !validateService() )
            return;

        setupMenuItems( ( (NavigationView)findViewById( R.id.nav_view ) ).getMenu() );
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();

        // Marks the active drawer item as checked again each time the activity resumes.
        if ( mActiveFragment != -1 )
        {
            NavigationView nav = findViewById( R.id.nav_view );

            nav.getMenu().findItem( mActiveFragment ).setChecked( true );
        }
    }

    /**
     * Returns false when the service is not connected, not initialized (restarts the splash) or
     * logged out (runs the logged-out handler with a null intent, reopening login). Missing
     * organizations or an unseen onboarding start another screen but still return true.
     */
    private boolean validateService()
    {
        if ( !service.isConnected() )
            return false;
        else if ( !service.get().isInitialized() )
        {
            finish();
            startActivity( new Intent( this, SplashActivity.class ) );
            return false;
        }
        else if ( !service.get().isLoggedIn() )
        {
            events.onLoggedOut( null );
            return false;
        }
        else if ( !service.get().getUserHasOrgs() )
        {
            startZenviLio();
        }
        else if ( !getSharedPreferences( "Norsarix", Context.MODE_PRIVATE ).getBoolean( "hasSeenOnboarding", false ) )
        {
            startActivity( new Intent( this, OnboardingActivity.class ) );
        }

        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Null checks cover the splash path, where neither field was created.
        if ( events != null )
            events.unregister();
        if ( service != null )
            service.release();

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        return super.onOptionsItemSelected( item );
    }

    /**
     * Asks for confirmation using the service's sign-out texts, reusing its title as the confirm
     * label; only the confirm button calls logout.
     */
    public void onSignout()
    {
        NorsarixService service = this.service.get();
        new AlertDialog.Builder( this )
            .setTitle( service.getSignOutTitle() )
            .setMessage( service.getSignOutText() )
            .setNegativeButton( "Cancel", null )
            .setPositiveButton( service.getSignOutTitle(), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    MainActivity.this.service.get().logout();
                }
            } )
            .show();
    }

    public void onQuit( MenuItem item )
    {
        finish();
    }

    public void onCrash( MenuItem item )
    {
        // The RuntimeException is not caught here and propagates out of the menu click.
        throw new RuntimeException( "This is a test" );
    }

    public void onNativeCrash( MenuItem item )
    {
        service.get().nativeCrash();
    }

    /**
     * Selects the timer item and runs it through SelectedListener. It does nothing once state is
     * saved, since the fragment commit would then throw IllegalStateException.
     */
    public void switchToMain()
    {
        NavigationView navView = findViewById( R.id.nav_view );
        if ( navView != null )
        {
            if ( getSupportFragmentManager().isStateSaved() )
                return;

            navView.setCheckedItem( R.id.nav_timer );
            navView.getMenu().performIdentifierAction( R.id.nav_timer, 0 );
        }
    }

    public String getFragmentTitle()
    {
        return fragmentTitle;
    }

    /**
     * Stores the title, sets it on whichever action bar exists, notifies "fragmentTitle"
     * observers, then updates action bar visibility. setTitle is only called when the text
     * differs, which stops a loop through onTitleChanged.
     */
    public void setFragmentTitle( String value )
    {
        fragmentTitle = value;
        if ( getActionBar() != null )
            getActionBar().setTitle( value );
        else if ( getSupportActionBar() != null )
            getSupportActionBar().setTitle( value );
        else if ( !TextUtils.equals( getTitle(), value ) )
            setTitle( value );
        kvo.changed( "fragmentTitle", value );

        onFragmentTitleChanged( value );
    }

    /**
     * Converts to String so the observers get a String, keeping null as null.
     */
    public void setFragmentTitle( CharSequence value )
    {
        setFragmentTitle( value == null ? null : value.toString() );
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName( String value )
    {
        userName = value;
        kvo.changed( "userName", value );
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar( String value )
    {
        avatar = value;
        kvo.changed( "avatar", value );
    }

    /**
     * Intercepts fragment-initiated starts whose component is a Fragment class: the current
     * fragment is hidden and the new one is pushed onto the back stack with the intent extras,
     * linked to the caller through mFragmentHelper with requestCode. Other classes and reflection
     * failures fall through to a normal activity start.
     */
    @Override
    public void startActivityFromFragment( Fragment fragment, Intent intent, int requestCode, Bundle options )
    {
        if ( intent.getComponent() != null && intent.getComponent().getClassName() != null )
        {
            try
            {
                Class<?> clazz = Class.forName( intent.getComponent().getClassName() );

                if ( Fragment.class.isAssignableFrom( clazz ) )
                {
                    Fragment newFragment = (Fragment)clazz.newInstance();
                    newFragment.setArguments( intent.getExtras() );
                    if ( fragment != null )
                        mFragmentHelper.setTargetFragment( newFragment, fragment, requestCode );

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if ( getSupportFragmentManager().findFragmentById( R.id.fragment_container ) != null )
                        transaction.hide( getSupportFragmentManager().findFragmentById( R.id.fragment_container ) );
                    transaction
                            .setPrimaryNavigationFragment( newFragment )
                            .replace( R.id.fragment_container, newFragment, null )
                            .addToBackStack( null )
                            .setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
                            .commit();

                    return;
                }
            }
            catch ( ClassNotFoundException e )
            {
                e.printStackTrace();
            }
            catch ( InstantiationException e )
            {
                e.printStackTrace();
            }
            catch ( IllegalAccessException e )
            {
                e.printStackTrace();
            }
        }
        super.startActivityFromFragment( fragment, intent, requestCode, options );
    }

    /**
     * Records a false response before the dialog shows; "don't ask" and "rate" then record true,
     * while "not now" or cancelling leaves false. Rating opens the store app link, falling back to
     * the web store page when no activity handles that scheme.
     */
    private void showRateDialog()
    {
        service.get().promptForAppRatingResponse( false );
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( R.string.rateapp_dialog_title )
               .setMessage( R.string.rateapp_dialog_message )
               .setCancelable( true )
               .setNeutralButton( R.string.rateapp_dialog_not_now, null )
               .setNegativeButton( R.string.rateapp_dialog_dont_ask, ( dialog, id ) -> {
                   service.get().promptForAppRatingResponse( true );
               } );
        builder.setPositiveButton( R.string.rateapp_dialog_rate, ( dialog, id ) -> {
            service.get().promptForAppRatingResponse( true );
            String packageName = getPackageName();
            String marketUrl = "market://details?id=" + packageName;
            try {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( marketUrl ) ) );
            } catch ( ActivityNotFoundException anfe ) {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + packageName ) ) );
            }
        } );
        builder.show();
    }
}
