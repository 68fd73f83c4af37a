package ads.config;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\u0002\b\u000f\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u000f\u0010\u0010R\u001c\u0010\u0007\u001a\u00020\u00028\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006R\"\u0010\u000b\u001a\u00020\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\b\u0010\u0004\u001a\u0004\b\t\u0010\u0006\"\u0004\b\b\u0010\nR\u001e\u0010\u000e\u001a\u0004\u0018\u00010\u00028\u0006@\u0007X\u0087\u0004\u00a2\u0006\f\n\u0004\b\u0005\u0010\f\u001a\u0004\b\u0003\u0010\r\u00a8\u0006\u0011", d2 = {"Ld/g/a/n/i;",
        "", "", "a", "I", "b", "()I", "min", "c", "getType", "(I)V", "type", "Ljava/lang/Integer;",
        "()Ljava/lang/Integer;", "max", "<init>", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class VersionRange {
    @com.google.gson.annotations.SerializedName("min")
    private int min;

    @com.google.gson.annotations.SerializedName("max")
    @org.jetbrains.annotations.Nullable
    private Integer max;

    @com.google.gson.annotations.SerializedName("type")
    private int type = 2;

    @org.jetbrains.annotations.Nullable
    public final Integer getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
