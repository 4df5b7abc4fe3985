package unnamed;

public class ValueWriter extends MessageHandler {
    public ValueWriter() {}

    @Override
    public void write(int level, tm2 msg) {
        // The int level is converted before writing to the sink.
        MsgWriter.write(this.sink, LogLevel.of(level), msg.d());
    }

    public ValueWriter(MessageSource source) {
        super(source);
    }
}
