/*
 * Turns raw motion codes into a value object. The constructor maps the activity code and the
 * transition code to enums and converts the timestamp to epoch milliseconds with LocationMapper.
 * Equality, hashing and toString then cover exactly those three stored fields.
 */
package app.activity;

import app.location5.LocationMapper;

public final class MotionEventData {

    public final ActivityType type;
    public final TransitionType transition;
    public final long adjustedTime;

    public MotionEventData(int activity,int transition,long time){
        // Activity codes 2, 7 and 8 all count as on foot; unlisted codes map to OTHER
        ActivityType activityType;
        switch(activity){
            case 0:
                activityType = ActivityType.VEHICLE;
                break;
            case 1:
                activityType = ActivityType.BICYCLE;
                break;
            case 2:
            case 7:
            case 8:
                activityType = ActivityType.ON_FOOT;
                break;
            case 3:
                activityType = ActivityType.STILL;
                break;
            default:
                activityType = ActivityType.OTHER;
        }
        // Transition 0 becomes ENTER and 1 becomes EXIT. Any other code, such as 2 or -1, becomes
        // UNKNOWN.
        TransitionType transitionType = transition != 0 ? transition != 1 ? TransitionType.UNKNOWN : TransitionType.EXIT : TransitionType.ENTER;
        // Stores whatever elapsedToEpochMillis returns. The raw time argument is not kept.
        long adjusted = LocationMapper.elapsedToEpochMillis(time);
        this.type = activityType;
        this.transition = transitionType;
        this.adjustedTime = adjusted;
    }

    @Override public final boolean equals(Object obj){
        if(this == obj) {
            return true;
        } else if(!(obj instanceof MotionEventData)) {
            return false;
        } else {
            final MotionEventData that = (MotionEventData) obj;
            // Enum fields are compared by identity. Both are always set to an enum constant, so
            // they are never null.
            if(this.type != that.type) {
                return false;
            }

            if(this.transition != that.transition) {
                return false;
            }

            return this.adjustedTime == that.adjustedTime;
        }
    }

    @Override public final int hashCode(){
        // Cannot throw on null, because the constructor always assigns a constant to type and
        // transition.
        var result = this.type.hashCode();
        result = result * 31 + this.transition.hashCode();
        long time = this.adjustedTime;
        // Folds the high 32 bits into the low 32 bits before narrowing. For example, 0x100000001
        // folds to 0x100000000, which narrows to 0.
        result = result * 31 + (int) (time ^ time >>> 32);
        return result;
    }

    @Override public final String toString(){
        // Prints the converted epoch time, not the raw time passed to the constructor.
        return "MotionEventData(type=" + this.type + ", transition=" + this.transition + ", adjustedTime=" + this.adjustedTime + ")";
    }
}
