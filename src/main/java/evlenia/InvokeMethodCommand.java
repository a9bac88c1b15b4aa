package evlenia;

import java.util.Map;

public class InvokeMethodCommand extends BaseCommand {
    public String className;

    public String methodName;

    public Object[] args;

    public ValueType valueType;

    public InvokeMethodCommand(String className, String methodName, ValueType valueType,
      Object... args) {
        super(186);
        this.className = className;
        this.methodName = methodName;
        this.valueType = valueType;
        this.args = args;
    }

    @Override
    public void execute(CommandHandler handler) {
        handler.invokeMethod(this.className, this.methodName, this.valueType, this.args);
        afterExecute(handler);
    }

    @Override
    public BaseCommand copyWith(Map<CacheNode, CacheNode> mapping) {
        return new InvokeMethodCommand(this.className, this.methodName, this.valueType, this.args).copyMetadataFrom(this);
    }

    @Override
    public int getOpcode() {
        return 6;
    }

}
