package options;

/** The options a Transform.Callback is given (see transform.Transform). */
public class Options {
}
