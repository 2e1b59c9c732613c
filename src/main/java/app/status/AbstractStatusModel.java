/*
 * Base form-field model that reads its label, hint and required flag from a Question2 and answers
 * fixed values for the rest: no error message, not read-only, not visible, not focused, empty text
 * and zero length limits. The constructor creates a channel, exposes it as a receive flow and
 * wraps that in a CatchingFlow whose handler is a CatchHandlerLambda bound to this model. getFlow
 * returns that same flow on every call.
 */
package app.status;

import app.form2.FormField2;

import app.flow5.CatchingFlow;
import app.flow5.FlowsKt;
import app.flow5.ReceiveChannelFlow;

import app.auth.AuthMapper;

import app.channels.Channel;

public abstract class AbstractStatusModel implements FormField2 {


public final Question2 data;
public final Channel channel;
public final CatchingFlow flow;


public AbstractStatusModel(Question2 data){
    super();
    this.data = data;
    this.channel = AuthMapper.createChannel(-1,6, null);
    ReceiveChannelFlow rcf = FlowsKt.receiveAsFlow(channel);
    CatchHandlerLambda vlp = new CatchHandlerLambda(0, this, null);
    flow = new CatchingFlow(rcf, vlp);
}


    @Override 
    public String getErrorMessage(){
        return null;
    }


    @Override 
    public String getLabel(){
        return data.getLabel();
    }

    @Override
    public boolean isReadOnly(){
        return false;
    }

    @Override 
    public boolean isVisible(){
    return false;
    }

    @Override 
    public boolean isFocused(){
    return false;
    }

    @Override
    public boolean isRequired(){
        return data.getRequired();
    }

    @Override    
    public String getHint(){
        return data.getHint();
    }

    @Override    
    public String getStringValue(){
        return "";
    }

    

    @Override
    public int getMinLength(){
        return 0;
    }

    @Override 
    public int  getMaxLength(){
        return 0;
    }


    @Override
    public CatchingFlow getFlow(){
        return flow;
    }




}
