package app.view.binding;

import kotlin.Metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0087\u0002\u0018\u00002\u00020\u0001Ba\u0012\b\b\u0003\u0010\u0006\u001a\u00020\u0005\u0012\b\b\u0003\u0010\b\u001a\u00020\u0005\u0012\b\b\u0003\u0010\n\u001a\u00020\u0005\u0012\b\b\u0003\u0010\f\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u000e\u001a\u00020\r\u0012\b\b\u0002\u0010\u0010\u001a\u00020\r\u0012\b\b\u0003\u0010\u000b\u001a\u00020\u0005\u0012\b\b\u0003\u0010\t\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0012R\u0013\u0010\u0003\u001a\u00020\u00028\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004R\u0013\u0010\u0006\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007R\u0013\u0010\b\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0007R\u0013\u0010\t\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\u0007R\u0013\u0010\n\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u0007R\u0013\u0010\u000b\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\u0007R\u0013\u0010\f\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\u0007R\u0013\u0010\u000e\u001a\u00020\r8\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000fR\u0013\u0010\u0010\u001a\u00020\r8\u0006@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u000f\u00a8\u0006\u0013", d2 = {"Ld/g/b/e/f/b;",
        "", "", "fixStatusBar", "()Z", "", "value", "()I", "navIcon", "menuIcon", "title", "menuText", "hint", "", "titleStr", "()Ljava/lang/String;", "hintStr", "<init>", "(IIIILjava/lang/String;Ljava/lang/String;IIZ)V",
        "apparch_release"}, k = 1, mv = {1, 5, 1})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS, kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.FIELD})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface ToolbarStyle {
    boolean fixStatusBar() default true;

    int hint() default 0;

    String hintStr() default "";

    int menuIcon() default 0;

    int menuText() default 0;

    int navIcon() default 0;

    int title() default 0;

    String titleStr() default "";

    int value() default 0;
}
