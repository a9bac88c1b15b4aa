/*
 * Gathers request handlers and filters into two lists, each created on first use, and builds a
 * DefaultRuleSet from them. Every add method ignores a null argument and returns this for
 * chaining.
 */
package evlenia;

public class RuleSetBuilder {

	public ItemList<RequestHandler> steps;
	public ItemList<RequestFilter> filters;

	public RuleSetBuilder() {}

	public final ItemList<RequestHandler> stepList() {

		if (steps == null) {
			steps = new ItemList<>();
		}
		return steps;
	}

	public final ItemList<RequestFilter> filterList() {

		if (filters == null) {
			filters = new ItemList<>();
		}
		return filters;
	}

	public static RuleSetBuilder create() {

		return new RuleSetBuilder();
	}

	/**
	 * appendStep uses ItemList.append while withStep and addStepItem use add, so they differ only
	 * as those methods do.
	 */
	public RuleSetBuilder appendStep(final RequestHandler step) {

		if (step == null) {
			return this;
		}
		stepList().append(step);
		return this;
	}

	public RuleSetBuilder addSteps(final RequestHandler... steps) {

		if (steps == null) {
			return this;
		}
		stepList().addAll(steps);
		return this;
	}

	public RuleSetBuilder addFilters(final RequestFilter... filters) {

		if (filters == null) {
			return this;
		}
		// addFilters uses prependAll while appendFilters and withFilters use addAll, so the order
		// they give follows those ItemList methods.
		filterList().prependAll(filters);
		return this;
	}

	public RuleSetBuilder appendSteps(final RequestHandler... steps) {

		return addSteps(steps);
	}

	public RuleSetBuilder appendFilters(final RequestFilter... filters) {

		if (filters == null) {
			return this;
		}
		filterList().addAll(filters);
		return this;
	}

	public RuleSetBuilder prependSteps(final RequestHandler... steps) {

		if (steps == null) {
			return this;
		}
		stepList().prependAll(steps);
		return this;
	}

	public RuleSetBuilder withStep(final RequestHandler step) {

		return addStepItem(step);
	}

	public RuleSetBuilder addStepItem(final RequestHandler step) {

		if (step == null) {
			return this;
		}
		stepList().add(step);
		return this;
	}

	public RuleSetBuilder addFilterSingle(final RequestFilter filter) {

		if (filter == null) {
			return this;
		}
		filterList().append(filter);
		return this;
	}

	public RuleSetBuilder withFilter(final RequestFilter filter) {

		return addFilterItem(filter);
	}

	public RuleSetBuilder addFilterItem(final RequestFilter filter) {

		if (filter == null) {
			return this;
		}
		filterList().add(filter);
		return this;
	}

	public RuleSetBuilder withFilters(final RequestFilter... filters) {

		return appendFilters(filters);
	}

	public RuleSet build() {

		// A list that no call ever created is passed as null, not as an empty list.
		return new DefaultRuleSet(
				steps != null ? steps.items() : null,
				filters != null ? filters.items() : null);
	}

}
