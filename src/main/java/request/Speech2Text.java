package request;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Speech2Text {
    private Speech2Text() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class Duration extends GeneratedMessageLite<Duration, Duration.Builder> implements DurationOrBuilder {
        private static final Duration DEFAULT_INSTANCE = new Duration();
        public static final int NANOS_FIELD_NUMBER = 2;
        private static volatile Parser<Duration> PARSER = null;
        public static final int SECONDS_FIELD_NUMBER = 1;
        private int nanos_;
        private long seconds_;

        public static final class Builder extends GeneratedMessageLite.Builder<Duration, Duration.Builder> implements DurationOrBuilder {
            public Builder clearNanos() {
                copyOnWrite();
                ((Duration) this.instance).clearNanos();
                return this;
            }

            public Builder clearSeconds() {
                copyOnWrite();
                ((Duration) this.instance).clearSeconds();
                return this;
            }

            public int getNanos() {
                return this.instance.getNanos();
            }

            public long getSeconds() {
                return this.instance.getSeconds();
            }

            public Builder setNanos(int value) {
                copyOnWrite();
                ((Duration) this.instance).setNanos(value);
                return this;
            }

            public Builder setSeconds(long value) {
                copyOnWrite();
                ((Duration) this.instance).setSeconds(value);
                return this;
            }

            private Builder() {
                super(Duration.DEFAULT_INSTANCE);
            }
        }

        private Duration() {
        }

        private void clearNanos() {
            this.nanos_ = 0;
        }

        private void clearSeconds() {
            this.seconds_ = 0;
        }

        public static Duration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Duration duration) {
            return DEFAULT_INSTANCE.createBuilder(duration);
        }

        public static Duration parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Duration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Duration parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Duration parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Duration parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Duration parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Duration parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Duration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Duration parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Duration parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Duration parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Duration parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Duration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setNanos(int value) {
            this.nanos_ = value;
        }

        private void setSeconds(long value) {
            this.seconds_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Duration();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004", new Object[]{"seconds_", "nanos_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Duration> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Duration.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getNanos() {
            return this.nanos_;
        }

        public long getSeconds() {
            return this.seconds_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Duration.class, DEFAULT_INSTANCE);
        }
    }

    public interface DurationOrBuilder extends MessageLiteOrBuilder {
        int getNanos();

        long getSeconds();
    }

    public static final class EndTime extends GeneratedMessageLite<EndTime, EndTime.Builder> implements EndTimeOrBuilder {
        private static final EndTime DEFAULT_INSTANCE = new EndTime();
        public static final int NANOS_FIELD_NUMBER = 2;
        private static volatile Parser<EndTime> PARSER = null;
        public static final int SECONDS_FIELD_NUMBER = 1;
        private int nanos_;
        private long seconds_;

        public static final class Builder extends GeneratedMessageLite.Builder<EndTime, EndTime.Builder> implements EndTimeOrBuilder {
            public Builder clearNanos() {
                copyOnWrite();
                ((EndTime) this.instance).clearNanos();
                return this;
            }

            public Builder clearSeconds() {
                copyOnWrite();
                ((EndTime) this.instance).clearSeconds();
                return this;
            }

            public int getNanos() {
                return this.instance.getNanos();
            }

            public long getSeconds() {
                return this.instance.getSeconds();
            }

            public Builder setNanos(int value) {
                copyOnWrite();
                ((EndTime) this.instance).setNanos(value);
                return this;
            }

            public Builder setSeconds(long value) {
                copyOnWrite();
                ((EndTime) this.instance).setSeconds(value);
                return this;
            }

            private Builder() {
                super(EndTime.DEFAULT_INSTANCE);
            }
        }

        private EndTime() {
        }

        private void clearNanos() {
            this.nanos_ = 0;
        }

        private void clearSeconds() {
            this.seconds_ = 0;
        }

        public static EndTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EndTime endTime) {
            return DEFAULT_INSTANCE.createBuilder(endTime);
        }

        public static EndTime parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EndTime parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EndTime parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static EndTime parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static EndTime parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static EndTime parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static EndTime parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EndTime parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EndTime parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static EndTime parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static EndTime parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static EndTime parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<EndTime> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setNanos(int value) {
            this.nanos_ = value;
        }

        private void setSeconds(long value) {
            this.seconds_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EndTime();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004", new Object[]{"seconds_", "nanos_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EndTime> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (EndTime.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getNanos() {
            return this.nanos_;
        }

        public long getSeconds() {
            return this.seconds_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(EndTime.class, DEFAULT_INSTANCE);
        }
    }

    public interface EndTimeOrBuilder extends MessageLiteOrBuilder {
        int getNanos();

        long getSeconds();
    }

    public static final class StartTime extends GeneratedMessageLite<StartTime, StartTime.Builder> implements StartTimeOrBuilder {
        private static final StartTime DEFAULT_INSTANCE = new StartTime();
        public static final int NANOS_FIELD_NUMBER = 2;
        private static volatile Parser<StartTime> PARSER = null;
        public static final int SECONDS_FIELD_NUMBER = 1;
        private int nanos_;
        private long seconds_;

        public static final class Builder extends GeneratedMessageLite.Builder<StartTime, StartTime.Builder> implements StartTimeOrBuilder {
            public Builder clearNanos() {
                copyOnWrite();
                ((StartTime) this.instance).clearNanos();
                return this;
            }

            public Builder clearSeconds() {
                copyOnWrite();
                ((StartTime) this.instance).clearSeconds();
                return this;
            }

            public int getNanos() {
                return this.instance.getNanos();
            }

            public long getSeconds() {
                return this.instance.getSeconds();
            }

            public Builder setNanos(int value) {
                copyOnWrite();
                ((StartTime) this.instance).setNanos(value);
                return this;
            }

            public Builder setSeconds(long value) {
                copyOnWrite();
                ((StartTime) this.instance).setSeconds(value);
                return this;
            }

            private Builder() {
                super(StartTime.DEFAULT_INSTANCE);
            }
        }

        private StartTime() {
        }

        private void clearNanos() {
            this.nanos_ = 0;
        }

        private void clearSeconds() {
            this.seconds_ = 0;
        }

        public static StartTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StartTime startTime) {
            return DEFAULT_INSTANCE.createBuilder(startTime);
        }

        public static StartTime parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StartTime parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StartTime parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static StartTime parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static StartTime parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static StartTime parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static StartTime parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StartTime parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StartTime parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static StartTime parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static StartTime parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static StartTime parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<StartTime> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setNanos(int value) {
            this.nanos_ = value;
        }

        private void setSeconds(long value) {
            this.seconds_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new StartTime();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004", new Object[]{"seconds_", "nanos_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StartTime> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (StartTime.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getNanos() {
            return this.nanos_;
        }

        public long getSeconds() {
            return this.seconds_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StartTime.class, DEFAULT_INSTANCE);
        }
    }

    public interface StartTimeOrBuilder extends MessageLiteOrBuilder {
        int getNanos();

        long getSeconds();
    }

    public static final class WordInfo extends GeneratedMessageLite<WordInfo, WordInfo.Builder> implements WordInfoOrBuilder {
        public static final int CONFIDENCE_FIELD_NUMBER = 4;
        private static final WordInfo DEFAULT_INSTANCE = new WordInfo();
        public static final int END_TIME_FIELD_NUMBER = 2;
        private static volatile Parser<WordInfo> PARSER = null;
        public static final int START_TIME_FIELD_NUMBER = 1;
        public static final int WORD_FIELD_NUMBER = 3;
        private float confidence_;
        private EndTime endTime_;
        private StartTime startTime_;
        private String word_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<WordInfo, WordInfo.Builder> implements WordInfoOrBuilder {
            public Builder clearConfidence() {
                copyOnWrite();
                ((WordInfo) this.instance).clearConfidence();
                return this;
            }

            public Builder clearEndTime() {
                copyOnWrite();
                ((WordInfo) this.instance).clearEndTime();
                return this;
            }

            public Builder clearStartTime() {
                copyOnWrite();
                ((WordInfo) this.instance).clearStartTime();
                return this;
            }

            public Builder clearWord() {
                copyOnWrite();
                ((WordInfo) this.instance).clearWord();
                return this;
            }

            public float getConfidence() {
                return this.instance.getConfidence();
            }

            public EndTime getEndTime() {
                return this.instance.getEndTime();
            }

            public StartTime getStartTime() {
                return this.instance.getStartTime();
            }

            public String getWord() {
                return this.instance.getWord();
            }

            public ByteString getWordBytes() {
                return this.instance.getWordBytes();
            }

            public boolean hasEndTime() {
                return this.instance.hasEndTime();
            }

            public boolean hasStartTime() {
                return this.instance.hasStartTime();
            }

            public Builder mergeEndTime(EndTime endTime) {
                copyOnWrite();
                ((WordInfo) this.instance).mergeEndTime(endTime);
                return this;
            }

            public Builder mergeStartTime(StartTime startTime) {
                copyOnWrite();
                ((WordInfo) this.instance).mergeStartTime(startTime);
                return this;
            }

            public Builder setConfidence(float value) {
                copyOnWrite();
                ((WordInfo) this.instance).setConfidence(value);
                return this;
            }

            public Builder setEndTime(EndTime.Builder builder) {
                copyOnWrite();
                ((WordInfo) this.instance).setEndTime(builder.build());
                return this;
            }

            public Builder setStartTime(StartTime.Builder builder) {
                copyOnWrite();
                ((WordInfo) this.instance).setStartTime(builder.build());
                return this;
            }

            public Builder setWord(String value) {
                copyOnWrite();
                ((WordInfo) this.instance).setWord(value);
                return this;
            }

            public Builder setWordBytes(ByteString byteString) {
                copyOnWrite();
                ((WordInfo) this.instance).setWordBytes(byteString);
                return this;
            }

            public Builder setEndTime(EndTime endTime) {
                copyOnWrite();
                ((WordInfo) this.instance).setEndTime(endTime);
                return this;
            }

            public Builder setStartTime(StartTime startTime) {
                copyOnWrite();
                ((WordInfo) this.instance).setStartTime(startTime);
                return this;
            }

            private Builder() {
                super(WordInfo.DEFAULT_INSTANCE);
            }
        }

        private WordInfo() {
        }

        private void clearConfidence() {
            this.confidence_ = 0.0f;
        }

        private void clearEndTime() {
            this.endTime_ = null;
        }

        private void clearStartTime() {
            this.startTime_ = null;
        }

        private void clearWord() {
            this.word_ = getDefaultInstance().getWord();
        }

        public static WordInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeEndTime(EndTime endTime) {
            endTime.getClass();
            EndTime current = this.endTime_;
            if (current == null || current == EndTime.getDefaultInstance()) {
                this.endTime_ = endTime;
            } else {
                this.endTime_ = EndTime.newBuilder(this.endTime_).mergeFrom(endTime).buildPartial();
            }
        }

        private void mergeStartTime(StartTime startTime) {
            startTime.getClass();
            StartTime current = this.startTime_;
            if (current == null || current == StartTime.getDefaultInstance()) {
                this.startTime_ = startTime;
            } else {
                this.startTime_ = StartTime.newBuilder(this.startTime_).mergeFrom(startTime).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WordInfo wordInfo) {
            return DEFAULT_INSTANCE.createBuilder(wordInfo);
        }

        public static WordInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WordInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WordInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WordInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WordInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static WordInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static WordInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WordInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WordInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static WordInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static WordInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static WordInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<WordInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setConfidence(float value) {
            this.confidence_ = value;
        }

        private void setEndTime(EndTime endTime) {
            endTime.getClass();
            this.endTime_ = endTime;
        }

        private void setStartTime(StartTime startTime) {
            startTime.getClass();
            this.startTime_ = startTime;
        }

        private void setWord(String value) {
            value.getClass();
            this.word_ = value;
        }

        private void setWordBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.word_ = byteString.toStringUtf8();
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new WordInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003Ȉ\u0004\u0001", new Object[]{"startTime_", "endTime_", "word_", "confidence_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<WordInfo> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (WordInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public float getConfidence() {
            return this.confidence_;
        }

        public EndTime getEndTime() {
            EndTime endTime = this.endTime_;
            return endTime == null ? EndTime.getDefaultInstance() : endTime;
        }

        public StartTime getStartTime() {
            StartTime startTime = this.startTime_;
            return startTime == null ? StartTime.getDefaultInstance() : startTime;
        }

        public String getWord() {
            return this.word_;
        }

        public ByteString getWordBytes() {
            return ByteString.copyFromUtf8(this.word_);
        }

        public boolean hasEndTime() {
            return this.endTime_ != null;
        }

        public boolean hasStartTime() {
            return this.startTime_ != null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(WordInfo.class, DEFAULT_INSTANCE);
        }
    }

    public interface WordInfoOrBuilder extends MessageLiteOrBuilder {
        float getConfidence();

        EndTime getEndTime();

        StartTime getStartTime();

        String getWord();

        ByteString getWordBytes();

        boolean hasEndTime();

        boolean hasStartTime();
    }

    public static final class Alternative extends GeneratedMessageLite<Alternative, Alternative.Builder> implements AlternativeOrBuilder {
        public static final int CONFIDENCE_FIELD_NUMBER = 2;
        private static final Alternative DEFAULT_INSTANCE = new Alternative();
        private static volatile Parser<Alternative> PARSER = null;
        public static final int TRANSCRIPT_FIELD_NUMBER = 1;
        public static final int WORDS_FIELD_NUMBER = 3;
        private float confidence_;
        private String transcript_ = "";
        private Internal.ProtobufList<WordInfo> words_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<Alternative, Alternative.Builder> implements AlternativeOrBuilder {
            public Builder addAllWords(Iterable<? extends WordInfo> iterable) {
                copyOnWrite();
                ((Alternative) this.instance).addAllWords(iterable);
                return this;
            }

            public Builder addWords(int i, WordInfo wordInfo) {
                copyOnWrite();
                ((Alternative) this.instance).addWords(i, wordInfo);
                return this;
            }

            public Builder clearConfidence() {
                copyOnWrite();
                ((Alternative) this.instance).clearConfidence();
                return this;
            }

            public Builder clearTranscript() {
                copyOnWrite();
                ((Alternative) this.instance).clearTranscript();
                return this;
            }

            public Builder clearWords() {
                copyOnWrite();
                ((Alternative) this.instance).clearWords();
                return this;
            }

            public float getConfidence() {
                return this.instance.getConfidence();
            }

            public String getTranscript() {
                return this.instance.getTranscript();
            }

            public ByteString getTranscriptBytes() {
                return this.instance.getTranscriptBytes();
            }

            public WordInfo getWords(int i) {
                return this.instance.getWords(i);
            }

            public int getWordsCount() {
                return this.instance.getWordsCount();
            }

            public List<WordInfo> getWordsList() {
                return Collections.unmodifiableList(((Alternative) this.instance).getWordsList());
            }

            public Builder removeWords(int i) {
                copyOnWrite();
                ((Alternative) this.instance).removeWords(i);
                return this;
            }

            public Builder setConfidence(float value) {
                copyOnWrite();
                ((Alternative) this.instance).setConfidence(value);
                return this;
            }

            public Builder setTranscript(String value) {
                copyOnWrite();
                ((Alternative) this.instance).setTranscript(value);
                return this;
            }

            public Builder setTranscriptBytes(ByteString byteString) {
                copyOnWrite();
                ((Alternative) this.instance).setTranscriptBytes(byteString);
                return this;
            }

            public Builder setWords(int i, WordInfo wordInfo) {
                copyOnWrite();
                ((Alternative) this.instance).setWords(i, wordInfo);
                return this;
            }

            public Builder addWords(WordInfo.Builder builder) {
                copyOnWrite();
                ((Alternative) this.instance).addWords(builder.build());
                return this;
            }

            public Builder setWords(int i, WordInfo.Builder builder) {
                copyOnWrite();
                ((Alternative) this.instance).setWords(i, builder.build());
                return this;
            }

            public Builder addWords(WordInfo wordInfo) {
                copyOnWrite();
                ((Alternative) this.instance).addWords(wordInfo);
                return this;
            }

            private Builder() {
                super(Alternative.DEFAULT_INSTANCE);
            }

            public Builder addWords(int i, WordInfo.Builder builder) {
                copyOnWrite();
                ((Alternative) this.instance).addWords(i, builder.build());
                return this;
            }
        }

        private Alternative() {
        }

        private void addAllWords(Iterable<? extends WordInfo> iterable) {
            ensureWordsIsMutable();
            AbstractMessageLite.addAll(iterable, this.words_);
        }

        private void addWords(int i, WordInfo wordInfo) {
            wordInfo.getClass();
            ensureWordsIsMutable();
            this.words_.add(i, wordInfo);
        }

        private void addWords(WordInfo wordInfo) {
            wordInfo.getClass();
            ensureWordsIsMutable();
            this.words_.add(wordInfo);
        }

        private void clearConfidence() {
            this.confidence_ = 0.0f;
        }

        private void clearTranscript() {
            this.transcript_ = getDefaultInstance().getTranscript();
        }

        private void clearWords() {
            this.words_ = emptyProtobufList();
        }

        private void ensureWordsIsMutable() {
            Internal.ProtobufList<WordInfo> protobufList = this.words_;
            if (!protobufList.isModifiable()) {
                this.words_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static Alternative getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Alternative alternative) {
            return DEFAULT_INSTANCE.createBuilder(alternative);
        }

        public static Alternative parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Alternative parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Alternative parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Alternative parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Alternative parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Alternative parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Alternative parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Alternative parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Alternative parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Alternative parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Alternative parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Alternative parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Alternative> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeWords(int i) {
            ensureWordsIsMutable();
            this.words_.remove(i);
        }

        private void setConfidence(float value) {
            this.confidence_ = value;
        }

        private void setTranscript(String value) {
            value.getClass();
            this.transcript_ = value;
        }

        private void setTranscriptBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.transcript_ = byteString.toStringUtf8();
        }

        private void setWords(int i, WordInfo wordInfo) {
            wordInfo.getClass();
            ensureWordsIsMutable();
            this.words_.set(i, wordInfo);
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Alternative();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002\u0001\u0003\u001b", new Object[]{"transcript_", "confidence_", "words_", WordInfo.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Alternative> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Alternative.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public float getConfidence() {
            return this.confidence_;
        }

        public String getTranscript() {
            return this.transcript_;
        }

        public ByteString getTranscriptBytes() {
            return ByteString.copyFromUtf8(this.transcript_);
        }

        public WordInfo getWords(int i) {
            return this.words_.get(i);
        }

        public int getWordsCount() {
            return this.words_.size();
        }

        public List<WordInfo> getWordsList() {
            return this.words_;
        }

        public WordInfoOrBuilder getWordsOrBuilder(int i) {
            return this.words_.get(i);
        }

        public List<? extends WordInfoOrBuilder> getWordsOrBuilderList() {
            return this.words_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Alternative.class, DEFAULT_INSTANCE);
        }
    }

    public interface AlternativeOrBuilder extends MessageLiteOrBuilder {
        float getConfidence();

        String getTranscript();

        ByteString getTranscriptBytes();

        WordInfo getWords(int i);

        int getWordsCount();

        List<WordInfo> getWordsList();
    }

    public static final class Sresult extends GeneratedMessageLite<Sresult, Sresult.Builder> implements SresultOrBuilder {
        public static final int ALTERNATIVES_FIELD_NUMBER = 1;
        public static final int CHANNEL_TAG_FIELD_NUMBER = 5;
        private static final Sresult DEFAULT_INSTANCE = new Sresult();
        public static final int IS_FINAL_FIELD_NUMBER = 2;
        public static final int LANGUAGE_CODE_FIELD_NUMBER = 6;
        private static volatile Parser<Sresult> PARSER = null;
        public static final int RESULT_END_TIME_FIELD_NUMBER = 4;
        public static final int STABILITY_FIELD_NUMBER = 3;
        private int channelTag_;
        private boolean isFinal_;
        private String languageCode_ = "";
        private Duration resultEndTime_;
        private float stability_;
        private Internal.ProtobufList<Alternative> alternatives_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<Sresult, Sresult.Builder> implements SresultOrBuilder {
            public Builder addAllAlternatives(Iterable<? extends Alternative> iterable) {
                copyOnWrite();
                ((Sresult) this.instance).addAllAlternatives(iterable);
                return this;
            }

            public Builder addAlternatives(int i, Alternative alternative) {
                copyOnWrite();
                ((Sresult) this.instance).addAlternatives(i, alternative);
                return this;
            }

            public Builder clearAlternatives() {
                copyOnWrite();
                ((Sresult) this.instance).clearAlternatives();
                return this;
            }

            public Builder clearChannelTag() {
                copyOnWrite();
                ((Sresult) this.instance).clearChannelTag();
                return this;
            }

            public Builder clearIsFinal() {
                copyOnWrite();
                ((Sresult) this.instance).clearIsFinal();
                return this;
            }

            public Builder clearLanguageCode() {
                copyOnWrite();
                ((Sresult) this.instance).clearLanguageCode();
                return this;
            }

            public Builder clearResultEndTime() {
                copyOnWrite();
                ((Sresult) this.instance).clearResultEndTime();
                return this;
            }

            public Builder clearStability() {
                copyOnWrite();
                ((Sresult) this.instance).clearStability();
                return this;
            }

            public Alternative getAlternatives(int i) {
                return this.instance.getAlternatives(i);
            }

            public int getAlternativesCount() {
                return this.instance.getAlternativesCount();
            }

            public List<Alternative> getAlternativesList() {
                return Collections.unmodifiableList(((Sresult) this.instance).getAlternativesList());
            }

            public int getChannelTag() {
                return this.instance.getChannelTag();
            }

            public boolean getIsFinal() {
                return this.instance.getIsFinal();
            }

            public String getLanguageCode() {
                return this.instance.getLanguageCode();
            }

            public ByteString getLanguageCodeBytes() {
                return this.instance.getLanguageCodeBytes();
            }

            public Duration getResultEndTime() {
                return this.instance.getResultEndTime();
            }

            public float getStability() {
                return this.instance.getStability();
            }

            public boolean hasResultEndTime() {
                return this.instance.hasResultEndTime();
            }

            public Builder mergeResultEndTime(Duration duration) {
                copyOnWrite();
                ((Sresult) this.instance).mergeResultEndTime(duration);
                return this;
            }

            public Builder removeAlternatives(int i) {
                copyOnWrite();
                ((Sresult) this.instance).removeAlternatives(i);
                return this;
            }

            public Builder setAlternatives(int i, Alternative alternative) {
                copyOnWrite();
                ((Sresult) this.instance).setAlternatives(i, alternative);
                return this;
            }

            public Builder setChannelTag(int value) {
                copyOnWrite();
                ((Sresult) this.instance).setChannelTag(value);
                return this;
            }

            public Builder setIsFinal(boolean value) {
                copyOnWrite();
                ((Sresult) this.instance).setIsFinal(value);
                return this;
            }

            public Builder setLanguageCode(String value) {
                copyOnWrite();
                ((Sresult) this.instance).setLanguageCode(value);
                return this;
            }

            public Builder setLanguageCodeBytes(ByteString byteString) {
                copyOnWrite();
                ((Sresult) this.instance).setLanguageCodeBytes(byteString);
                return this;
            }

            public Builder setResultEndTime(Duration duration) {
                copyOnWrite();
                ((Sresult) this.instance).setResultEndTime(duration);
                return this;
            }

            public Builder setStability(float value) {
                copyOnWrite();
                ((Sresult) this.instance).setStability(value);
                return this;
            }

            public Builder setAlternatives(int i, Alternative.Builder builder) {
                copyOnWrite();
                ((Sresult) this.instance).setAlternatives(i, builder.build());
                return this;
            }

            public Builder addAlternatives(Alternative.Builder builder) {
                copyOnWrite();
                ((Sresult) this.instance).addAlternatives(builder.build());
                return this;
            }

            public Builder setResultEndTime(Duration.Builder builder) {
                copyOnWrite();
                ((Sresult) this.instance).setResultEndTime(builder.build());
                return this;
            }

            public Builder addAlternatives(Alternative alternative) {
                copyOnWrite();
                ((Sresult) this.instance).addAlternatives(alternative);
                return this;
            }

            private Builder() {
                super(Sresult.DEFAULT_INSTANCE);
            }

            public Builder addAlternatives(int i, Alternative.Builder builder) {
                copyOnWrite();
                ((Sresult) this.instance).addAlternatives(i, builder.build());
                return this;
            }
        }

        private Sresult() {
        }

        private void addAllAlternatives(Iterable<? extends Alternative> iterable) {
            ensureAlternativesIsMutable();
            AbstractMessageLite.addAll(iterable, this.alternatives_);
        }

        private void addAlternatives(int i, Alternative alternative) {
            alternative.getClass();
            ensureAlternativesIsMutable();
            this.alternatives_.add(i, alternative);
        }

        private void addAlternatives(Alternative alternative) {
            alternative.getClass();
            ensureAlternativesIsMutable();
            this.alternatives_.add(alternative);
        }

        private void clearAlternatives() {
            this.alternatives_ = emptyProtobufList();
        }

        private void clearChannelTag() {
            this.channelTag_ = 0;
        }

        private void clearIsFinal() {
            this.isFinal_ = false;
        }

        private void clearLanguageCode() {
            this.languageCode_ = getDefaultInstance().getLanguageCode();
        }

        private void clearResultEndTime() {
            this.resultEndTime_ = null;
        }

        private void clearStability() {
            this.stability_ = 0.0f;
        }

        private void ensureAlternativesIsMutable() {
            Internal.ProtobufList<Alternative> protobufList = this.alternatives_;
            if (!protobufList.isModifiable()) {
                this.alternatives_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static Sresult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeResultEndTime(Duration duration) {
            duration.getClass();
            Duration current = this.resultEndTime_;
            if (current == null || current == Duration.getDefaultInstance()) {
                this.resultEndTime_ = duration;
            } else {
                this.resultEndTime_ = Duration.newBuilder(this.resultEndTime_).mergeFrom(duration).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Sresult sresult) {
            return DEFAULT_INSTANCE.createBuilder(sresult);
        }

        public static Sresult parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Sresult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Sresult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Sresult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Sresult parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Sresult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Sresult parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Sresult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Sresult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Sresult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Sresult parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Sresult parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Sresult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeAlternatives(int i) {
            ensureAlternativesIsMutable();
            this.alternatives_.remove(i);
        }

        private void setAlternatives(int i, Alternative alternative) {
            alternative.getClass();
            ensureAlternativesIsMutable();
            this.alternatives_.set(i, alternative);
        }

        private void setChannelTag(int value) {
            this.channelTag_ = value;
        }

        private void setIsFinal(boolean value) {
            this.isFinal_ = value;
        }

        private void setLanguageCode(String value) {
            value.getClass();
            this.languageCode_ = value;
        }

        private void setLanguageCodeBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.languageCode_ = byteString.toStringUtf8();
        }

        private void setResultEndTime(Duration duration) {
            duration.getClass();
            this.resultEndTime_ = duration;
        }

        private void setStability(float value) {
            this.stability_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Sresult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u001b\u0002\u0007\u0003\u0001\u0004\t\u0005\u0004\u0006Ȉ", new Object[]{"alternatives_", Alternative.class, "isFinal_", "stability_", "resultEndTime_", "channelTag_", "languageCode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Sresult> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Sresult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public Alternative getAlternatives(int i) {
            return this.alternatives_.get(i);
        }

        public int getAlternativesCount() {
            return this.alternatives_.size();
        }

        public List<Alternative> getAlternativesList() {
            return this.alternatives_;
        }

        public AlternativeOrBuilder getAlternativesOrBuilder(int i) {
            return this.alternatives_.get(i);
        }

        public List<? extends AlternativeOrBuilder> getAlternativesOrBuilderList() {
            return this.alternatives_;
        }

        public int getChannelTag() {
            return this.channelTag_;
        }

        public boolean getIsFinal() {
            return this.isFinal_;
        }

        public String getLanguageCode() {
            return this.languageCode_;
        }

        public ByteString getLanguageCodeBytes() {
            return ByteString.copyFromUtf8(this.languageCode_);
        }

        public Duration getResultEndTime() {
            Duration duration = this.resultEndTime_;
            return duration == null ? Duration.getDefaultInstance() : duration;
        }

        public float getStability() {
            return this.stability_;
        }

        public boolean hasResultEndTime() {
            return this.resultEndTime_ != null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Sresult.class, DEFAULT_INSTANCE);
        }
    }

    public interface SresultOrBuilder extends MessageLiteOrBuilder {
        Alternative getAlternatives(int i);

        int getAlternativesCount();

        List<Alternative> getAlternativesList();

        int getChannelTag();

        boolean getIsFinal();

        String getLanguageCode();

        ByteString getLanguageCodeBytes();

        Duration getResultEndTime();

        float getStability();

        boolean hasResultEndTime();
    }

    public static final class Reply extends GeneratedMessageLite<Reply, Reply.Builder> implements ReplyOrBuilder {
        private static final Reply DEFAULT_INSTANCE = new Reply();
        public static final int ERRMSG_FIELD_NUMBER = 3;
        private static volatile Parser<Reply> PARSER = null;
        public static final int RESULTS_FIELD_NUMBER = 1;
        public static final int TOTALBILLEDTIME_FIELD_NUMBER = 2;
        private String errMsg_ = "";
        private Internal.ProtobufList<Sresult> results_ = GeneratedMessageLite.emptyProtobufList();
        private Duration totalBilledTime_;

        public static final class Builder extends GeneratedMessageLite.Builder<Reply, Reply.Builder> implements ReplyOrBuilder {
            public Builder addAllResults(Iterable<? extends Sresult> iterable) {
                copyOnWrite();
                ((Reply) this.instance).addAllResults(iterable);
                return this;
            }

            public Builder addResults(int i, Sresult sresult) {
                copyOnWrite();
                ((Reply) this.instance).addResults(i, sresult);
                return this;
            }

            public Builder clearErrMsg() {
                copyOnWrite();
                ((Reply) this.instance).clearErrMsg();
                return this;
            }

            public Builder clearResults() {
                copyOnWrite();
                ((Reply) this.instance).clearResults();
                return this;
            }

            public Builder clearTotalBilledTime() {
                copyOnWrite();
                ((Reply) this.instance).clearTotalBilledTime();
                return this;
            }

            public String getErrMsg() {
                return this.instance.getErrMsg();
            }

            public ByteString getErrMsgBytes() {
                return this.instance.getErrMsgBytes();
            }

            public Sresult getResults(int i) {
                return this.instance.getResults(i);
            }

            public int getResultsCount() {
                return this.instance.getResultsCount();
            }

            public List<Sresult> getResultsList() {
                return Collections.unmodifiableList(((Reply) this.instance).getResultsList());
            }

            public Duration getTotalBilledTime() {
                return this.instance.getTotalBilledTime();
            }

            public boolean hasTotalBilledTime() {
                return this.instance.hasTotalBilledTime();
            }

            public Builder mergeTotalBilledTime(Duration duration) {
                copyOnWrite();
                ((Reply) this.instance).mergeTotalBilledTime(duration);
                return this;
            }

            public Builder removeResults(int i) {
                copyOnWrite();
                ((Reply) this.instance).removeResults(i);
                return this;
            }

            public Builder setErrMsg(String value) {
                copyOnWrite();
                ((Reply) this.instance).setErrMsg(value);
                return this;
            }

            public Builder setErrMsgBytes(ByteString byteString) {
                copyOnWrite();
                ((Reply) this.instance).setErrMsgBytes(byteString);
                return this;
            }

            public Builder setResults(int i, Sresult sresult) {
                copyOnWrite();
                ((Reply) this.instance).setResults(i, sresult);
                return this;
            }

            public Builder setTotalBilledTime(Duration duration) {
                copyOnWrite();
                ((Reply) this.instance).setTotalBilledTime(duration);
                return this;
            }

            public Builder setResults(int i, Sresult.Builder builder) {
                copyOnWrite();
                ((Reply) this.instance).setResults(i, builder.build());
                return this;
            }

            public Builder addResults(Sresult.Builder builder) {
                copyOnWrite();
                ((Reply) this.instance).addResults(builder.build());
                return this;
            }

            public Builder setTotalBilledTime(Duration.Builder builder) {
                copyOnWrite();
                ((Reply) this.instance).setTotalBilledTime(builder.build());
                return this;
            }

            public Builder addResults(Sresult sresult) {
                copyOnWrite();
                ((Reply) this.instance).addResults(sresult);
                return this;
            }

            private Builder() {
                super(Reply.DEFAULT_INSTANCE);
            }

            public Builder addResults(int i, Sresult.Builder builder) {
                copyOnWrite();
                ((Reply) this.instance).addResults(i, builder.build());
                return this;
            }
        }

        private Reply() {
        }

        private void addAllResults(Iterable<? extends Sresult> iterable) {
            ensureResultsIsMutable();
            AbstractMessageLite.addAll(iterable, this.results_);
        }

        private void addResults(int i, Sresult sresult) {
            sresult.getClass();
            ensureResultsIsMutable();
            this.results_.add(i, sresult);
        }

        private void addResults(Sresult sresult) {
            sresult.getClass();
            ensureResultsIsMutable();
            this.results_.add(sresult);
        }

        private void clearErrMsg() {
            this.errMsg_ = getDefaultInstance().getErrMsg();
        }

        private void clearResults() {
            this.results_ = emptyProtobufList();
        }

        private void clearTotalBilledTime() {
            this.totalBilledTime_ = null;
        }

        private void ensureResultsIsMutable() {
            Internal.ProtobufList<Sresult> protobufList = this.results_;
            if (!protobufList.isModifiable()) {
                this.results_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static Reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeTotalBilledTime(Duration duration) {
            duration.getClass();
            Duration current = this.totalBilledTime_;
            if (current == null || current == Duration.getDefaultInstance()) {
                this.totalBilledTime_ = duration;
            } else {
                this.totalBilledTime_ = Duration.newBuilder(this.totalBilledTime_).mergeFrom(duration).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Reply reply) {
            return DEFAULT_INSTANCE.createBuilder(reply);
        }

        public static Reply parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Reply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Reply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Reply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Reply parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Reply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Reply parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Reply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Reply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Reply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Reply parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Reply parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeResults(int i) {
            ensureResultsIsMutable();
            this.results_.remove(i);
        }

        private void setErrMsg(String value) {
            value.getClass();
            this.errMsg_ = value;
        }

        private void setErrMsgBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.errMsg_ = byteString.toStringUtf8();
        }

        private void setResults(int i, Sresult sresult) {
            sresult.getClass();
            ensureResultsIsMutable();
            this.results_.set(i, sresult);
        }

        private void setTotalBilledTime(Duration duration) {
            duration.getClass();
            this.totalBilledTime_ = duration;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003Ȉ", new Object[]{"results_", Sresult.class, "totalBilledTime_", "errMsg_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Reply> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Reply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getErrMsg() {
            return this.errMsg_;
        }

        public ByteString getErrMsgBytes() {
            return ByteString.copyFromUtf8(this.errMsg_);
        }

        public Sresult getResults(int i) {
            return this.results_.get(i);
        }

        public int getResultsCount() {
            return this.results_.size();
        }

        public List<Sresult> getResultsList() {
            return this.results_;
        }

        public SresultOrBuilder getResultsOrBuilder(int i) {
            return this.results_.get(i);
        }

        public List<? extends SresultOrBuilder> getResultsOrBuilderList() {
            return this.results_;
        }

        public Duration getTotalBilledTime() {
            Duration duration = this.totalBilledTime_;
            return duration == null ? Duration.getDefaultInstance() : duration;
        }

        public boolean hasTotalBilledTime() {
            return this.totalBilledTime_ != null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Reply.class, DEFAULT_INSTANCE);
        }
    }

    public interface ReplyOrBuilder extends MessageLiteOrBuilder {
        String getErrMsg();

        ByteString getErrMsgBytes();

        Sresult getResults(int i);

        int getResultsCount();

        List<Sresult> getResultsList();

        Duration getTotalBilledTime();

        boolean hasTotalBilledTime();
    }

    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static final int APPKEY_FIELD_NUMBER = 1;
        public static final int AUDIOCONTENT_FIELD_NUMBER = 6;
        private static final Request DEFAULT_INSTANCE = new Request();
        public static final int ENABLEWORDTIMEOFFSETS_FIELD_NUMBER = 5;
        public static final int ENCODING_FIELD_NUMBER = 2;
        public static final int INTERIMRESULTS_FIELD_NUMBER = 7;
        public static final int LANGUAGECODE_FIELD_NUMBER = 4;
        private static volatile Parser<Request> PARSER = null;
        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 3;
        private ByteString audioContent_ = ByteString.EMPTY;
        private String appkey_ = "";
        private boolean enableWordTimeOffsets_;
        private String encoding_ = "";
        private boolean interimResults_;
        private String languageCode_ = "";
        private int sampleRateHertz_;

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Request.Builder> implements RequestOrBuilder {
            public Builder clearAppkey() {
                copyOnWrite();
                ((Request) this.instance).clearAppkey();
                return this;
            }

            public Builder clearAudioContent() {
                copyOnWrite();
                ((Request) this.instance).clearAudioContent();
                return this;
            }

            public Builder clearEnableWordTimeOffsets() {
                copyOnWrite();
                ((Request) this.instance).clearEnableWordTimeOffsets();
                return this;
            }

            public Builder clearEncoding() {
                copyOnWrite();
                ((Request) this.instance).clearEncoding();
                return this;
            }

            public Builder clearInterimResults() {
                copyOnWrite();
                ((Request) this.instance).clearInterimResults();
                return this;
            }

            public Builder clearLanguageCode() {
                copyOnWrite();
                ((Request) this.instance).clearLanguageCode();
                return this;
            }

            public Builder clearSampleRateHertz() {
                copyOnWrite();
                ((Request) this.instance).clearSampleRateHertz();
                return this;
            }

            public String getAppkey() {
                return this.instance.getAppkey();
            }

            public ByteString getAppkeyBytes() {
                return this.instance.getAppkeyBytes();
            }

            public ByteString getAudioContent() {
                return this.instance.getAudioContent();
            }

            public boolean getEnableWordTimeOffsets() {
                return this.instance.getEnableWordTimeOffsets();
            }

            public String getEncoding() {
                return this.instance.getEncoding();
            }

            public ByteString getEncodingBytes() {
                return this.instance.getEncodingBytes();
            }

            public boolean getInterimResults() {
                return this.instance.getInterimResults();
            }

            public String getLanguageCode() {
                return this.instance.getLanguageCode();
            }

            public ByteString getLanguageCodeBytes() {
                return this.instance.getLanguageCodeBytes();
            }

            public int getSampleRateHertz() {
                return this.instance.getSampleRateHertz();
            }

            public Builder setAppkey(String value) {
                copyOnWrite();
                ((Request) this.instance).setAppkey(value);
                return this;
            }

            public Builder setAppkeyBytes(ByteString byteString) {
                copyOnWrite();
                ((Request) this.instance).setAppkeyBytes(byteString);
                return this;
            }

            public Builder setAudioContent(ByteString byteString) {
                copyOnWrite();
                ((Request) this.instance).setAudioContent(byteString);
                return this;
            }

            public Builder setEnableWordTimeOffsets(boolean value) {
                copyOnWrite();
                ((Request) this.instance).setEnableWordTimeOffsets(value);
                return this;
            }

            public Builder setEncoding(String value) {
                copyOnWrite();
                ((Request) this.instance).setEncoding(value);
                return this;
            }

            public Builder setEncodingBytes(ByteString byteString) {
                copyOnWrite();
                ((Request) this.instance).setEncodingBytes(byteString);
                return this;
            }

            public Builder setInterimResults(boolean value) {
                copyOnWrite();
                ((Request) this.instance).setInterimResults(value);
                return this;
            }

            public Builder setLanguageCode(String value) {
                copyOnWrite();
                ((Request) this.instance).setLanguageCode(value);
                return this;
            }

            public Builder setLanguageCodeBytes(ByteString byteString) {
                copyOnWrite();
                ((Request) this.instance).setLanguageCodeBytes(byteString);
                return this;
            }

            public Builder setSampleRateHertz(int value) {
                copyOnWrite();
                ((Request) this.instance).setSampleRateHertz(value);
                return this;
            }

            private Builder() {
                super(Request.DEFAULT_INSTANCE);
            }
        }

        private Request() {
        }

        private void clearAppkey() {
            this.appkey_ = getDefaultInstance().getAppkey();
        }

        private void clearAudioContent() {
            this.audioContent_ = getDefaultInstance().getAudioContent();
        }

        private void clearEnableWordTimeOffsets() {
            this.enableWordTimeOffsets_ = false;
        }

        private void clearEncoding() {
            this.encoding_ = getDefaultInstance().getEncoding();
        }

        private void clearInterimResults() {
            this.interimResults_ = false;
        }

        private void clearLanguageCode() {
            this.languageCode_ = getDefaultInstance().getLanguageCode();
        }

        private void clearSampleRateHertz() {
            this.sampleRateHertz_ = 0;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Request request) {
            return DEFAULT_INSTANCE.createBuilder(request);
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Request parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAppkey(String value) {
            value.getClass();
            this.appkey_ = value;
        }

        private void setAppkeyBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.appkey_ = byteString.toStringUtf8();
        }

        private void setAudioContent(ByteString byteString) {
            byteString.getClass();
            this.audioContent_ = byteString;
        }

        private void setEnableWordTimeOffsets(boolean value) {
            this.enableWordTimeOffsets_ = value;
        }

        private void setEncoding(String value) {
            value.getClass();
            this.encoding_ = value;
        }

        private void setEncodingBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.encoding_ = byteString.toStringUtf8();
        }

        private void setInterimResults(boolean value) {
            this.interimResults_ = value;
        }

        private void setLanguageCode(String value) {
            value.getClass();
            this.languageCode_ = value;
        }

        private void setLanguageCodeBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.languageCode_ = byteString.toStringUtf8();
        }

        private void setSampleRateHertz(int value) {
            this.sampleRateHertz_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Request();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004Ȉ\u0005\u0007\u0006\n\u0007\u0007", new Object[]{"appkey_", "encoding_", "sampleRateHertz_", "languageCode_", "enableWordTimeOffsets_", "audioContent_", "interimResults_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Request> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Request.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getAppkey() {
            return this.appkey_;
        }

        public ByteString getAppkeyBytes() {
            return ByteString.copyFromUtf8(this.appkey_);
        }

        public ByteString getAudioContent() {
            return this.audioContent_;
        }

        public boolean getEnableWordTimeOffsets() {
            return this.enableWordTimeOffsets_;
        }

        public String getEncoding() {
            return this.encoding_;
        }

        public ByteString getEncodingBytes() {
            return ByteString.copyFromUtf8(this.encoding_);
        }

        public boolean getInterimResults() {
            return this.interimResults_;
        }

        public String getLanguageCode() {
            return this.languageCode_;
        }

        public ByteString getLanguageCodeBytes() {
            return ByteString.copyFromUtf8(this.languageCode_);
        }

        public int getSampleRateHertz() {
            return this.sampleRateHertz_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Request.class, DEFAULT_INSTANCE);
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
        String getAppkey();

        ByteString getAppkeyBytes();

        ByteString getAudioContent();

        boolean getEnableWordTimeOffsets();

        String getEncoding();

        ByteString getEncodingBytes();

        boolean getInterimResults();

        String getLanguageCode();

        ByteString getLanguageCodeBytes();

        int getSampleRateHertz();
    }

    public static final class MultiRequest extends GeneratedMessageLite<MultiRequest, MultiRequest.Builder> implements MultiRequestOrBuilder {
        public static final int ALTERNATIVELANGUAGECODES_FIELD_NUMBER = 8;
        public static final int APPKEY_FIELD_NUMBER = 1;
        public static final int AUDIOCONTENT_FIELD_NUMBER = 6;
        private static final MultiRequest DEFAULT_INSTANCE = new MultiRequest();
        public static final int ENABLEWORDTIMEOFFSETS_FIELD_NUMBER = 5;
        public static final int ENCODING_FIELD_NUMBER = 2;
        public static final int INTERIMRESULTS_FIELD_NUMBER = 7;
        public static final int LANGUAGECODE_FIELD_NUMBER = 4;
        private static volatile Parser<MultiRequest> PARSER = null;
        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 3;
        private Internal.ProtobufList<String> alternativeLanguageCodes_ = GeneratedMessageLite.emptyProtobufList();
        private ByteString audioContent_ = ByteString.EMPTY;
        private String appkey_ = "";
        private boolean enableWordTimeOffsets_;
        private String encoding_ = "";
        private boolean interimResults_;
        private String languageCode_ = "";
        private int sampleRateHertz_;

        public static final class Builder extends GeneratedMessageLite.Builder<MultiRequest, MultiRequest.Builder> implements MultiRequestOrBuilder {
            public Builder addAllAlternativeLanguageCodes(Iterable<String> iterable) {
                copyOnWrite();
                ((MultiRequest) this.instance).addAllAlternativeLanguageCodes(iterable);
                return this;
            }

            public Builder addAlternativeLanguageCodes(String value) {
                copyOnWrite();
                ((MultiRequest) this.instance).addAlternativeLanguageCodes(value);
                return this;
            }

            public Builder addAlternativeLanguageCodesBytes(ByteString byteString) {
                copyOnWrite();
                ((MultiRequest) this.instance).addAlternativeLanguageCodesBytes(byteString);
                return this;
            }

            public Builder clearAlternativeLanguageCodes() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearAlternativeLanguageCodes();
                return this;
            }

            public Builder clearAppkey() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearAppkey();
                return this;
            }

            public Builder clearAudioContent() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearAudioContent();
                return this;
            }

            public Builder clearEnableWordTimeOffsets() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearEnableWordTimeOffsets();
                return this;
            }

            public Builder clearEncoding() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearEncoding();
                return this;
            }

            public Builder clearInterimResults() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearInterimResults();
                return this;
            }

            public Builder clearLanguageCode() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearLanguageCode();
                return this;
            }

            public Builder clearSampleRateHertz() {
                copyOnWrite();
                ((MultiRequest) this.instance).clearSampleRateHertz();
                return this;
            }

            public String getAlternativeLanguageCodes(int i) {
                return this.instance.getAlternativeLanguageCodes(i);
            }

            public ByteString getAlternativeLanguageCodesBytes(int i) {
                return this.instance.getAlternativeLanguageCodesBytes(i);
            }

            public int getAlternativeLanguageCodesCount() {
                return this.instance.getAlternativeLanguageCodesCount();
            }

            public List<String> getAlternativeLanguageCodesList() {
                return Collections.unmodifiableList(((MultiRequest) this.instance).getAlternativeLanguageCodesList());
            }

            public String getAppkey() {
                return this.instance.getAppkey();
            }

            public ByteString getAppkeyBytes() {
                return this.instance.getAppkeyBytes();
            }

            public ByteString getAudioContent() {
                return this.instance.getAudioContent();
            }

            public boolean getEnableWordTimeOffsets() {
                return this.instance.getEnableWordTimeOffsets();
            }

            public String getEncoding() {
                return this.instance.getEncoding();
            }

            public ByteString getEncodingBytes() {
                return this.instance.getEncodingBytes();
            }

            public boolean getInterimResults() {
                return this.instance.getInterimResults();
            }

            public String getLanguageCode() {
                return this.instance.getLanguageCode();
            }

            public ByteString getLanguageCodeBytes() {
                return this.instance.getLanguageCodeBytes();
            }

            public int getSampleRateHertz() {
                return this.instance.getSampleRateHertz();
            }

            public Builder setAlternativeLanguageCodes(int i, String value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setAlternativeLanguageCodes(i, value);
                return this;
            }

            public Builder setAppkey(String value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setAppkey(value);
                return this;
            }

            public Builder setAppkeyBytes(ByteString byteString) {
                copyOnWrite();
                ((MultiRequest) this.instance).setAppkeyBytes(byteString);
                return this;
            }

            public Builder setAudioContent(ByteString byteString) {
                copyOnWrite();
                ((MultiRequest) this.instance).setAudioContent(byteString);
                return this;
            }

            public Builder setEnableWordTimeOffsets(boolean value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setEnableWordTimeOffsets(value);
                return this;
            }

            public Builder setEncoding(String value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setEncoding(value);
                return this;
            }

            public Builder setEncodingBytes(ByteString byteString) {
                copyOnWrite();
                ((MultiRequest) this.instance).setEncodingBytes(byteString);
                return this;
            }

            public Builder setInterimResults(boolean value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setInterimResults(value);
                return this;
            }

            public Builder setLanguageCode(String value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setLanguageCode(value);
                return this;
            }

            public Builder setLanguageCodeBytes(ByteString byteString) {
                copyOnWrite();
                ((MultiRequest) this.instance).setLanguageCodeBytes(byteString);
                return this;
            }

            public Builder setSampleRateHertz(int value) {
                copyOnWrite();
                ((MultiRequest) this.instance).setSampleRateHertz(value);
                return this;
            }

            private Builder() {
                super(MultiRequest.DEFAULT_INSTANCE);
            }
        }

        private MultiRequest() {
        }

        private void addAllAlternativeLanguageCodes(Iterable<String> iterable) {
            ensureAlternativeLanguageCodesIsMutable();
            AbstractMessageLite.addAll(iterable, this.alternativeLanguageCodes_);
        }

        private void addAlternativeLanguageCodes(String value) {
            value.getClass();
            ensureAlternativeLanguageCodesIsMutable();
            this.alternativeLanguageCodes_.add(value);
        }

        private void addAlternativeLanguageCodesBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureAlternativeLanguageCodesIsMutable();
            this.alternativeLanguageCodes_.add(byteString.toStringUtf8());
        }

        private void clearAlternativeLanguageCodes() {
            this.alternativeLanguageCodes_ = emptyProtobufList();
        }

        private void clearAppkey() {
            this.appkey_ = getDefaultInstance().getAppkey();
        }

        private void clearAudioContent() {
            this.audioContent_ = getDefaultInstance().getAudioContent();
        }

        private void clearEnableWordTimeOffsets() {
            this.enableWordTimeOffsets_ = false;
        }

        private void clearEncoding() {
            this.encoding_ = getDefaultInstance().getEncoding();
        }

        private void clearInterimResults() {
            this.interimResults_ = false;
        }

        private void clearLanguageCode() {
            this.languageCode_ = getDefaultInstance().getLanguageCode();
        }

        private void clearSampleRateHertz() {
            this.sampleRateHertz_ = 0;
        }

        private void ensureAlternativeLanguageCodesIsMutable() {
            Internal.ProtobufList<String> protobufList = this.alternativeLanguageCodes_;
            if (!protobufList.isModifiable()) {
                this.alternativeLanguageCodes_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static MultiRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MultiRequest multiRequest) {
            return DEFAULT_INSTANCE.createBuilder(multiRequest);
        }

        public static MultiRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MultiRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static MultiRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static MultiRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static MultiRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static MultiRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static MultiRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MultiRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static MultiRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static MultiRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static MultiRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static MultiRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<MultiRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAlternativeLanguageCodes(int i, String value) {
            value.getClass();
            ensureAlternativeLanguageCodesIsMutable();
            this.alternativeLanguageCodes_.set(i, value);
        }

        private void setAppkey(String value) {
            value.getClass();
            this.appkey_ = value;
        }

        private void setAppkeyBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.appkey_ = byteString.toStringUtf8();
        }

        private void setAudioContent(ByteString byteString) {
            byteString.getClass();
            this.audioContent_ = byteString;
        }

        private void setEnableWordTimeOffsets(boolean value) {
            this.enableWordTimeOffsets_ = value;
        }

        private void setEncoding(String value) {
            value.getClass();
            this.encoding_ = value;
        }

        private void setEncodingBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.encoding_ = byteString.toStringUtf8();
        }

        private void setInterimResults(boolean value) {
            this.interimResults_ = value;
        }

        private void setLanguageCode(String value) {
            value.getClass();
            this.languageCode_ = value;
        }

        private void setLanguageCodeBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.languageCode_ = byteString.toStringUtf8();
        }

        private void setSampleRateHertz(int value) {
            this.sampleRateHertz_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MultiRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004Ȉ\u0005\u0007\u0006\n\u0007\u0007\b\u021a", new Object[]{"appkey_", "encoding_", "sampleRateHertz_", "languageCode_", "enableWordTimeOffsets_", "audioContent_", "interimResults_", "alternativeLanguageCodes_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<MultiRequest> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (MultiRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getAlternativeLanguageCodes(int i) {
            return this.alternativeLanguageCodes_.get(i);
        }

        public ByteString getAlternativeLanguageCodesBytes(int i) {
            return ByteString.copyFromUtf8(this.alternativeLanguageCodes_.get(i));
        }

        public int getAlternativeLanguageCodesCount() {
            return this.alternativeLanguageCodes_.size();
        }

        public List<String> getAlternativeLanguageCodesList() {
            return this.alternativeLanguageCodes_;
        }

        public String getAppkey() {
            return this.appkey_;
        }

        public ByteString getAppkeyBytes() {
            return ByteString.copyFromUtf8(this.appkey_);
        }

        public ByteString getAudioContent() {
            return this.audioContent_;
        }

        public boolean getEnableWordTimeOffsets() {
            return this.enableWordTimeOffsets_;
        }

        public String getEncoding() {
            return this.encoding_;
        }

        public ByteString getEncodingBytes() {
            return ByteString.copyFromUtf8(this.encoding_);
        }

        public boolean getInterimResults() {
            return this.interimResults_;
        }

        public String getLanguageCode() {
            return this.languageCode_;
        }

        public ByteString getLanguageCodeBytes() {
            return ByteString.copyFromUtf8(this.languageCode_);
        }

        public int getSampleRateHertz() {
            return this.sampleRateHertz_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MultiRequest.class, DEFAULT_INSTANCE);
        }
    }

    public interface MultiRequestOrBuilder extends MessageLiteOrBuilder {
        String getAlternativeLanguageCodes(int i);

        ByteString getAlternativeLanguageCodesBytes(int i);

        int getAlternativeLanguageCodesCount();

        List<String> getAlternativeLanguageCodesList();

        String getAppkey();

        ByteString getAppkeyBytes();

        ByteString getAudioContent();

        boolean getEnableWordTimeOffsets();

        String getEncoding();

        ByteString getEncodingBytes();

        boolean getInterimResults();

        String getLanguageCode();

        ByteString getLanguageCodeBytes();

        int getSampleRateHertz();
    }

    public static final class Result extends GeneratedMessageLite<Result, Result.Builder> implements ResultOrBuilder {
        private static final Result DEFAULT_INSTANCE = new Result();
        private static volatile Parser<Result> PARSER = null;
        public static final int SOURCE_FIELD_NUMBER = 1;
        public static final int TARGET_FIELD_NUMBER = 2;
        public static final int TRANSLATE_FIELD_NUMBER = 3;
        private String source_ = "";
        private Internal.ProtobufList<String> translate_ = GeneratedMessageLite.emptyProtobufList();
        private String target_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<Result, Result.Builder> implements ResultOrBuilder {
            public Builder addAllTranslate(Iterable<String> iterable) {
                copyOnWrite();
                ((Result) this.instance).addAllTranslate(iterable);
                return this;
            }

            public Builder addTranslate(String value) {
                copyOnWrite();
                ((Result) this.instance).addTranslate(value);
                return this;
            }

            public Builder addTranslateBytes(ByteString byteString) {
                copyOnWrite();
                ((Result) this.instance).addTranslateBytes(byteString);
                return this;
            }

            public Builder clearSource() {
                copyOnWrite();
                ((Result) this.instance).clearSource();
                return this;
            }

            public Builder clearTarget() {
                copyOnWrite();
                ((Result) this.instance).clearTarget();
                return this;
            }

            public Builder clearTranslate() {
                copyOnWrite();
                ((Result) this.instance).clearTranslate();
                return this;
            }

            public String getSource() {
                return this.instance.getSource();
            }

            public ByteString getSourceBytes() {
                return this.instance.getSourceBytes();
            }

            public String getTarget() {
                return this.instance.getTarget();
            }

            public ByteString getTargetBytes() {
                return this.instance.getTargetBytes();
            }

            public String getTranslate(int i) {
                return this.instance.getTranslate(i);
            }

            public ByteString getTranslateBytes(int i) {
                return this.instance.getTranslateBytes(i);
            }

            public int getTranslateCount() {
                return this.instance.getTranslateCount();
            }

            public List<String> getTranslateList() {
                return Collections.unmodifiableList(((Result) this.instance).getTranslateList());
            }

            public Builder setSource(String value) {
                copyOnWrite();
                ((Result) this.instance).setSource(value);
                return this;
            }

            public Builder setSourceBytes(ByteString byteString) {
                copyOnWrite();
                ((Result) this.instance).setSourceBytes(byteString);
                return this;
            }

            public Builder setTarget(String value) {
                copyOnWrite();
                ((Result) this.instance).setTarget(value);
                return this;
            }

            public Builder setTargetBytes(ByteString byteString) {
                copyOnWrite();
                ((Result) this.instance).setTargetBytes(byteString);
                return this;
            }

            public Builder setTranslate(int i, String value) {
                copyOnWrite();
                ((Result) this.instance).setTranslate(i, value);
                return this;
            }

            private Builder() {
                super(Result.DEFAULT_INSTANCE);
            }
        }

        private Result() {
        }

        private void addAllTranslate(Iterable<String> iterable) {
            ensureTranslateIsMutable();
            AbstractMessageLite.addAll(iterable, this.translate_);
        }

        private void addTranslate(String value) {
            value.getClass();
            ensureTranslateIsMutable();
            this.translate_.add(value);
        }

        private void addTranslateBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureTranslateIsMutable();
            this.translate_.add(byteString.toStringUtf8());
        }

        private void clearSource() {
            this.source_ = getDefaultInstance().getSource();
        }

        private void clearTarget() {
            this.target_ = getDefaultInstance().getTarget();
        }

        private void clearTranslate() {
            this.translate_ = emptyProtobufList();
        }

        private void ensureTranslateIsMutable() {
            Internal.ProtobufList<String> protobufList = this.translate_;
            if (!protobufList.isModifiable()) {
                this.translate_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static Result getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Result result) {
            return DEFAULT_INSTANCE.createBuilder(result);
        }

        public static Result parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Result parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Result parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Result parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Result parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Result parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Result parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Result parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Result parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Result parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Result parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Result parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<Result> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setSource(String value) {
            value.getClass();
            this.source_ = value;
        }

        private void setSourceBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.source_ = byteString.toStringUtf8();
        }

        private void setTarget(String value) {
            value.getClass();
            this.target_ = value;
        }

        private void setTargetBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.target_ = byteString.toStringUtf8();
        }

        private void setTranslate(int i, String value) {
            value.getClass();
            ensureTranslateIsMutable();
            this.translate_.set(i, value);
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Result();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003Ț", new Object[]{"source_", "target_", "translate_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Result> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (Result.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getSource() {
            return this.source_;
        }

        public ByteString getSourceBytes() {
            return ByteString.copyFromUtf8(this.source_);
        }

        public String getTarget() {
            return this.target_;
        }

        public ByteString getTargetBytes() {
            return ByteString.copyFromUtf8(this.target_);
        }

        public String getTranslate(int i) {
            return this.translate_.get(i);
        }

        public ByteString getTranslateBytes(int i) {
            return ByteString.copyFromUtf8(this.translate_.get(i));
        }

        public int getTranslateCount() {
            return this.translate_.size();
        }

        public List<String> getTranslateList() {
            return this.translate_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Result.class, DEFAULT_INSTANCE);
        }
    }

    public interface ResultOrBuilder extends MessageLiteOrBuilder {
        String getSource();

        ByteString getSourceBytes();

        String getTarget();

        ByteString getTargetBytes();

        String getTranslate(int i);

        ByteString getTranslateBytes(int i);

        int getTranslateCount();

        List<String> getTranslateList();
    }

    public static final class RequestTranslate extends GeneratedMessageLite<RequestTranslate, RequestTranslate.Builder> implements RequestTranslateOrBuilder {
        private static final RequestTranslate DEFAULT_INSTANCE = new RequestTranslate();
        private static volatile Parser<RequestTranslate> PARSER = null;
        public static final int SOURCE_FIELD_NUMBER = 1;
        public static final int TARGET_FIELD_NUMBER = 2;
        public static final int TEXT_FIELD_NUMBER = 3;
        private String source_ = "";
        private Internal.ProtobufList<String> text_ = GeneratedMessageLite.emptyProtobufList();
        private String target_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<RequestTranslate, RequestTranslate.Builder> implements RequestTranslateOrBuilder {
            public Builder addAllText(Iterable<String> iterable) {
                copyOnWrite();
                ((RequestTranslate) this.instance).addAllText(iterable);
                return this;
            }

            public Builder addText(String value) {
                copyOnWrite();
                ((RequestTranslate) this.instance).addText(value);
                return this;
            }

            public Builder addTextBytes(ByteString byteString) {
                copyOnWrite();
                ((RequestTranslate) this.instance).addTextBytes(byteString);
                return this;
            }

            public Builder clearSource() {
                copyOnWrite();
                ((RequestTranslate) this.instance).clearSource();
                return this;
            }

            public Builder clearTarget() {
                copyOnWrite();
                ((RequestTranslate) this.instance).clearTarget();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                ((RequestTranslate) this.instance).clearText();
                return this;
            }

            public String getSource() {
                return this.instance.getSource();
            }

            public ByteString getSourceBytes() {
                return this.instance.getSourceBytes();
            }

            public String getTarget() {
                return this.instance.getTarget();
            }

            public ByteString getTargetBytes() {
                return this.instance.getTargetBytes();
            }

            public String getText(int i) {
                return this.instance.getText(i);
            }

            public ByteString getTextBytes(int i) {
                return this.instance.getTextBytes(i);
            }

            public int getTextCount() {
                return this.instance.getTextCount();
            }

            public List<String> getTextList() {
                return Collections.unmodifiableList(((RequestTranslate) this.instance).getTextList());
            }

            public Builder setSource(String value) {
                copyOnWrite();
                ((RequestTranslate) this.instance).setSource(value);
                return this;
            }

            public Builder setSourceBytes(ByteString byteString) {
                copyOnWrite();
                ((RequestTranslate) this.instance).setSourceBytes(byteString);
                return this;
            }

            public Builder setTarget(String value) {
                copyOnWrite();
                ((RequestTranslate) this.instance).setTarget(value);
                return this;
            }

            public Builder setTargetBytes(ByteString byteString) {
                copyOnWrite();
                ((RequestTranslate) this.instance).setTargetBytes(byteString);
                return this;
            }

            public Builder setText(int i, String value) {
                copyOnWrite();
                ((RequestTranslate) this.instance).setText(i, value);
                return this;
            }

            private Builder() {
                super(RequestTranslate.DEFAULT_INSTANCE);
            }
        }

        private RequestTranslate() {
        }

        private void addAllText(Iterable<String> iterable) {
            ensureTextIsMutable();
            AbstractMessageLite.addAll(iterable, this.text_);
        }

        private void addText(String value) {
            value.getClass();
            ensureTextIsMutable();
            this.text_.add(value);
        }

        private void addTextBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureTextIsMutable();
            this.text_.add(byteString.toStringUtf8());
        }

        private void clearSource() {
            this.source_ = getDefaultInstance().getSource();
        }

        private void clearTarget() {
            this.target_ = getDefaultInstance().getTarget();
        }

        private void clearText() {
            this.text_ = emptyProtobufList();
        }

        private void ensureTextIsMutable() {
            Internal.ProtobufList<String> protobufList = this.text_;
            if (!protobufList.isModifiable()) {
                this.text_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static RequestTranslate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RequestTranslate requestTranslate) {
            return DEFAULT_INSTANCE.createBuilder(requestTranslate);
        }

        public static RequestTranslate parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RequestTranslate parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static RequestTranslate parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RequestTranslate parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RequestTranslate parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RequestTranslate parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static RequestTranslate parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RequestTranslate parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static RequestTranslate parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static RequestTranslate parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static RequestTranslate parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static RequestTranslate parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<RequestTranslate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setSource(String value) {
            value.getClass();
            this.source_ = value;
        }

        private void setSourceBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.source_ = byteString.toStringUtf8();
        }

        private void setTarget(String value) {
            value.getClass();
            this.target_ = value;
        }

        private void setTargetBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.target_ = byteString.toStringUtf8();
        }

        private void setText(int i, String value) {
            value.getClass();
            ensureTextIsMutable();
            this.text_.set(i, value);
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestTranslate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003Ț", new Object[]{"source_", "target_", "text_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RequestTranslate> existing = PARSER;
                    if (existing != null) {
                        return existing;
                    }
                    synchronized (RequestTranslate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getSource() {
            return this.source_;
        }

        public ByteString getSourceBytes() {
            return ByteString.copyFromUtf8(this.source_);
        }

        public String getTarget() {
            return this.target_;
        }

        public ByteString getTargetBytes() {
            return ByteString.copyFromUtf8(this.target_);
        }

        public String getText(int i) {
            return this.text_.get(i);
        }

        public ByteString getTextBytes(int i) {
            return ByteString.copyFromUtf8(this.text_.get(i));
        }

        public int getTextCount() {
            return this.text_.size();
        }

        public List<String> getTextList() {
            return this.text_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(RequestTranslate.class, DEFAULT_INSTANCE);
        }
    }

    public interface RequestTranslateOrBuilder extends MessageLiteOrBuilder {
        String getSource();

        ByteString getSourceBytes();

        String getTarget();

        ByteString getTargetBytes();

        String getText(int i);

        ByteString getTextBytes(int i);

        int getTextCount();

        List<String> getTextList();
    }
}
