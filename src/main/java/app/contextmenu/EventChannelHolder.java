/*
 * Closeable2 handle owning a channel from AuthMapper.createChannel(0, 7, null). Closing it offers
 * Unit through trySend instead of closing the channel.
 */
package app.contextmenu;

import app.auth.AuthMapper;
import app.channels.Channel;
import kotlin.Unit;
import app.menu.Closeable2;

public final class EventChannelHolder implements Closeable2
{
    public final Channel channel;
    
    public EventChannelHolder() {
        this.channel = AuthMapper.createChannel(0, 7, null);
    }
    
    @Override
    public final void close() {
        this.channel.trySend(Unit.INSTANCE);
    }
}
