package evlenia;

public interface ContextHolder {
	@NotNull
	public CoroutineContext getCoroutineContext();
}
