/*
 * Wraps a CampaignState builder in CampaignStateDsl. The static Companion's create constructs it,
 * and build asks the wrapped builder for the finished message.
 */
package gateway.v1;

/* Kotlin DSL holder of the CampaignState message: wraps its protobuf builder. */
public final class CampaignStateDslHolder {

    public static final class CampaignStateDsl {
        public static final Companion Companion = new Companion();

        /**
         * Shared by reference with whoever passed it in; every build reflects all edits so far.
         */
        public final CampaignStateOuterClass.CampaignState.Builder _builder;

        public static final class Companion {
            public final CampaignStateDsl create(CampaignStateOuterClass.CampaignState.Builder builder) {
                return new CampaignStateDsl(builder);
            }
        }

        public CampaignStateDsl(CampaignStateOuterClass.CampaignState.Builder builder) {
            this._builder = builder;
        }

        public final CampaignStateOuterClass.CampaignState build() {
            return this._builder.build();
        }
    }
}
