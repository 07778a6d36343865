package media.mp4.parser.video.editor;

public final class R {}
