/*
 * One Function0 class whose invoke returns a different default value depending on kind: boolean
 * values and states, enum and object serializers, spacing, typography and color defaults, a
 * Bundle, a density, a field setter and others. Kinds 0 to 25 each have a branch, with 9 and 10
 * sharing one, and any other kind falls to the default, which returns Unit. Most branches build a
 * new value on each call, while a few return a shared constant, null or Unit.
 */
package app.ui.lambdas;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot;
import com.obleza.developer.api.DeveloperRoot;
import com.obleza.feature.invite.api.InviteMemberRoot;
import com.obleza.feature.permissions.api.PermissionsRationaleArgument;
import com.obleza.feature.reports.api.ReportsRoot;
import com.obleza.feature.signup.account.create.api.SignUpNavArgument;
import com.obleza.service.permission.Features$Id;

import app.ui3.SpacingDefaults;
import app.ui3.TypographyHolder;

import app.concurrent.CoroutineLauncher;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import app.runtime.ComposerUtils;
import app.runtime.CompositionLocal;
import app.runtime.CompositionLocalKey;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.theme.ColorPalette;

import app.imageloading.PlaceholderStyles;

import app.schedules.ScheduleStatusType;

import app.projects2.CalendarState;

import taskdetails.DescriptionUiState;

import schedule.view.ScheduleState;

import navigation.compose.NavigationEventDispatcherLookup;

import app.text.AnnotatedStringEdit;

import app.fields.FieldSetter;

import app.unit.FixedDensity;

public  final class ProviderFactory implements Function0 
{
  
  
  /**
   * The only state, so the value invoke returns depends on nothing but this code.
   */
  public final int kind;
  
   public ProviderFactory(int code)
   {
    super();
    this.kind = code;
    }

   // The first argument is not kept.
   public ProviderFactory(Object source, int code)
   {
    this.kind = code;
    }
    
    @Override  
    public Object invoke(){ 
        int code = kind;
        Unit unitS = Unit.INSTANCE;
        switch (code){
            case 0:{
             // Returns the shared Boolean.FALSE value itself; case 1 wraps the same value in a new
             // mutable state.
             return Boolean.FALSE;
            }
            case 1: {
                // A new mutable state starting at false on every call; case 16 is the same with
                // true.
                return (ComposerUtils.mutableStateOf(Boolean.FALSE));
            }
            case 2:{    
                PermissionsRationaleArgument.Companion com = PermissionsRationaleArgument.Companion;
                // Enum serializer built from Features$Id.values() under the given serial name, so
                // its entries follow the enum's declaration order.
                return EnumsKt.createSimpleEnumSerializer("com.obleza.service.permission.Features.Id", Features$Id.values());
            }
            case 3: {
                // Delegates to the companion's c() and returns its result as is.
                return CrashlyticsWorkers.Companion.c();
            }
            case 4: {
                return (SpacingDefaults.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095));   
            }
            case 5: {
                return new TypographyHolder(null, null, null,null, null, 16383);
            }
            case 6:{
                CompositionLocal cl = NavigationEventDispatcherLookup.navigationDispatcherLocal;
                return null;
            }
            case 7:{ 
                String name = "com.obleza.feature.reports.api.ReportsRoot";
                Annotation[] ann = (Annotation[]) Arrays.copyOf(new Annotation[0], 0);
                // Wraps the ReportsRoot singleton in an ObjectSerializer with an empty annotation
                // array; copying an empty array of length 0 gives another empty array, and cases
                // 12, 14, 18 and 25 follow the same pattern for their own objects.
                return new ObjectSerializer(name, ReportsRoot.INSTANCE, ann);
            }
            case 8: {
                CompositionLocal cl = app.locals.LocalSlot.local;
                return null;
            }
            case 9:
            // Kinds 9 and 10 share this branch, and each call returns a new ColorPalette.
            case 10: {
                return new ColorPalette();
            }
            case 11: {
              // Delegates to CoroutineLauncher.create() on every call.
              return (CoroutineLauncher.create()); 
            }
            case 12: {
                String name = "com.obleza.feature.invite.api.InviteMemberRoot";
                Annotation[] ann = (Annotation[]) Arrays.copyOf(new Annotation[0], 0);
                return new ObjectSerializer(name,InviteMemberRoot.INSTANCE, ann);   
            }
            case 13: {
                DescriptionUiState descState = DescriptionUiState.EMPTY;
                return unitS;
            }
            case 14:{
                String name = "com.obleza.feature.signup.account.create.api.SignUpNavArgument";
                Annotation[] ann = (Annotation[]) Arrays.copyOf(new Annotation[0], 0);
                return new ObjectSerializer(name,SignUpNavArgument.INSTANCE,ann);
            }
            case 15: {  
                // A new FixedDensity built from 0 on every call.
                return new FixedDensity(0);
            }
            case 16:{
                // A new mutable state starting at true on every call.
                return (ComposerUtils.mutableStateOf(Boolean.TRUE));
            }
            case 17: {
                // A new FieldSetter built from 0 on every call.
                return new FieldSetter(0);
            }
            case 18: {
                String name = "com.obleza.developer.api.DeveloperRoot";
                Annotation[] ann = (Annotation[]) Arrays.copyOf(new Annotation[0], 0);
                Object result = new ObjectSerializer(name, DeveloperRoot.INSTANCE, ann);
                return result;
            }
            case 19: {
                CompositionLocalKey clk = PlaceholderStyles.defaultTextStyle;
                return null; 
            }
            case 20: {
                // Enum serializer built from ScheduleStatusType.values() under the given serial
                // name, keeping the enum's declaration order.
                return  (EnumsKt.createSimpleEnumSerializer("com.obleza.android.service.data.schedules.ScheduleStatusCategory", ScheduleStatusType.values()));
            }
            case 21:{
                CalendarState stCal = CalendarState.DEFAULT;
                return unitS;
            }
            case 22:{
                // A new mutable state around a fresh AnnotatedStringEdit built from null, 0L and
                // 7, so no two calls share a state.
                return (ComposerUtils.mutableStateOf(new AnnotatedStringEdit(null,0L,7)));
            }
            case 23:{
                CompositionLocalKey clk = app.platform.Holder.local;
                return null;
            }
            case 24: {
                // A new, empty Bundle on every call.
                return new Bundle();
            }
            case 25: {
                String name ="com.obleza.android.orgselector.api.InitialOrgSelectorRoot";
                Annotation[] ann = (Annotation[])Arrays.copyOf(new Annotation[0],0);
                return new ObjectSerializer(name, InitialOrgSelectorRoot.INSTANCE, ann);
            }
            // Any kind outside 0 to 25, negatives included, ends here and yields Unit.
            default: {
                ScheduleState schState = ScheduleState.INITIAL;
                return unitS;
            }
        }
    }
}
