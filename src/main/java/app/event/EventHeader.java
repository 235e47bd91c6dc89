/*
 * Holds an immutable log entry; the constructor takes level before time, unlike the field order.
 */
package app.event;

public final class EventHeader {
    public final long time;
    public final int level;
    public final String title;
    public final String message;
    public EventHeader(int level,long time,String title,String message){
        this.title=title;
        this.time=time;
        this.level=level;
        this.message=message;
    }
}
