/*
 * Log handler that forwards each message's text to its sink.
 */
package unnamed;

public class ValueWriter extends MessageHandler {
    public ValueWriter() {}

    @Override
    public void write(int level, LogMessage msg) {
        // Converts the numeric level to a LogLevel before writing.
        MsgWriter.write(this.sink, LogLevel.of(level), msg.text());
    }

    public ValueWriter(MessageSource source) {
        super(source);
    }
}
